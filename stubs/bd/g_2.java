package bd;

/** Stand-in for Firebase's fallback object encoder (not served). */
public final class g_2 {
    public static final g_2 a = new g_2();
}
