/*
 * Wraps a list of one-argument callbacks as a single callback. invoke hands the same non-null
 * state to each one in list order, then returns Unit.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChainedCallback extends Lambda implements Function1 {
    public final List<Function1<Object, Unit>> callbacks;

    public ChainedCallback(List<Function1<Object, Unit>> callbacks) {
        super(1);
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object state) {
        // A null state throws here, before any callback in the list runs.
        Intrinsics.checkNotNullParameter(state, "state");
        List<Function1<Object, Unit>> list = this.callbacks;
        // With an empty list, last is -1, so nothing runs.
        int last = list.size() - 1;
        for (int i = 0; i <= last; i++) {
            list.get(i).invoke(state);
        }
        return Unit.INSTANCE;
    }
}
