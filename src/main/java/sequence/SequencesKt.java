/*
 * Turns a non-null iterator into a Sequence. A fresh IteratorSequence is never a GuardedSequence,
 * so the result is always wrapped in one.
 */
package sequence;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

import sequencebase.SequenceBase;

public class SequencesKt extends SequenceBase {

    public static final Sequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "$this$asSequence");
        Sequence sequence = new IteratorSequence(it);
        return sequence instanceof GuardedSequence ? sequence : new GuardedSequence<>(sequence);
    }
}
