package t9;

/** Stand-in for a Play services flag configuration (obfuscated t9.e1_2; not served): type only. */
public final class e1_2 {
}
