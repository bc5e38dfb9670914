package sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import listutil.ListFactory;

public final class ToListKt extends SequencesKt {
    /**
     * Drains the iterator fully, so an endless sequence never returns. The gathered list passes
     * through ListFactory.optimize.
     */
    public static final List toList(Sequence sequence) {
        ArrayList destination = new ArrayList<>();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            destination.add(it.next());
        }
        return ListFactory.optimize(destination);
    }
}
