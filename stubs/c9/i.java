package c9;

/** Stand-in for the Play services platform-version check (obfuscated c9.i; not served). */
public final class i {
    public static boolean a() {
        return false;
    }
}
