package t9;

/** Stand-in for a Firebase measurement internal (not served). */
public final class f1_2 {
    public static final e1_2 c = new e1_2();
}
