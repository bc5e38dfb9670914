package text.search;

import kotlin.text.StringsKt;

/** Kotlin's startsWith/endsWith with their default-argument mask; a null text matches nothing. */
public final class StringUtils {
    public static boolean startsWith(String text, String prefix, boolean ignoreCase, int mask) {
        return text != null && StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase, int mask) {
        return text != null && StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
