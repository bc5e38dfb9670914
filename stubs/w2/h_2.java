package w2;

/** Stand-in for WorkManager's Logger (obfuscated w2.h_2; not on the class path): logs nothing. */
public class h_2 {
    public static String e(String tag) {
        return tag;
    }

    public static h_2 c() {
        return new h_2();
    }

    public void a(String tag, String message, Throwable... throwables) {
    }
}
