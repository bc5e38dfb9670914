package sequence;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

/** A Sequence that can be iterated only once, handed on to Kotlin's constrainOnce. */
public final class GuardedSequence<T> implements Sequence<T> {
    private final kotlin.sequences.Sequence<T> once;

    public GuardedSequence(Sequence<T> sequence) {
        this.once = SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        return once.iterator();
    }
}
