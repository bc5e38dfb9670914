package g3;

/** Stand-in for WorkManager's IdGenerator (obfuscated g3.f_2; not on the class path): type only. */
public final class f_2 {
}
