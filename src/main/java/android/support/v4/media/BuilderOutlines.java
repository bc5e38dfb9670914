package android.support.v4.media;

/** The StringBuilder outline that R8 left in the decompiled toString methods. */
public final class BuilderOutlines {
    public static StringBuilder newStringBuilder(String start) {
        return new StringBuilder(start);
    }
}
