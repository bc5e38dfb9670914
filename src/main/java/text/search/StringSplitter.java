package text.search;

import java.util.List;

import kotlin.text.StringsKt;

/** Kotlin's split with its default-argument mask, as the decompiled files call it. */
public final class StringSplitter {
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
