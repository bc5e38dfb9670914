package listutil;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's read-only list optimisation as the decompiled sequence files call it. */
public final class ListFactory {
    public static List optimize(List list) {
        return CollectionsKt.optimizeReadOnlyList(list);
    }
}
