/*
 * Adapts a Sequence to Iterable by delegating each iterator() call, so it can be walked again only
 * if the sequence can.
 */
package sequence;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;
    
    public SequenceWrapper(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
