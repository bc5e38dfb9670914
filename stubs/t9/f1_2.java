package t9;

/** Stand-in for a Play services flag registry (obfuscated t9.f1_2; not served): one configuration. */
public final class f1_2 {
    public static final e1_2 c = new e1_2();
}
