package androidx.fragment.app;

/** The string concatenation outline that R8 left in the decompiled files. */
public final class StringOutlines {
    public static String concat(String first, String second) {
        return first + second;
    }
}
