package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers as the decompiled files call them. */
public final class ListUtils {
    public static Object first(List<?> list) {
        return CollectionsKt.first(list);
    }
}
