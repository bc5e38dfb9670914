package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ToListKt extends SequencesKt {
    /**
     * Drains the iterator fully, so an endless sequence never returns. The gathered list passes
     * through CollectionsKt.optimizeReadOnlyList.
     */
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList<>();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            destination.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(destination);
    }
}
