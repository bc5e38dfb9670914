package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Calls every callback in list order with the same state.
 */
public final class ChainedCallback extends Lambda implements Function1 {
    public final List<Function1<Object, Unit>> callbacks;

    public ChainedCallback(List<Function1<Object, Unit>> list) {
        super(1);
        this.callbacks = list;
    }

    @Override
    public Object invoke(Object obj) {
        // A null state throws before any callback runs.
        Intrinsics.checkNotNullParameter(obj, "state");
        List<Function1<Object, Unit>> list = this.callbacks;
        int last = list.size() - 1;
        // If one callback throws, the callbacks after it are not called.
        for (int i = 0; i <= last; i++) {
            list.get(i).invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
