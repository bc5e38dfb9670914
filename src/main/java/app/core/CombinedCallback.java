/*
 * Builds a Subscription with no start callback. Its stop callback is a snapshot of whatever
 * callbacks CallbackRegistry holds when the object is constructed.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CombinedCallback extends Subscription {

    public CombinedCallback(int level, Mode mode) {
        super(level, mode, null, currentCallback());
    }

    // Null without registered callbacks, the single callback itself, or one that calls all of them in turn
    private static Function1<Object, Unit> currentCallback() {
        Function1<Object, Unit> callback;
        // Under the registry lock the callbacks are copied into a new list. Later registrations or
        // removals therefore do not change the callback returned here.
        synchronized (CallbackRegistry.lock) {
            ArrayList<Function1<Object, Unit>> callbacks = (ArrayList) CallbackRegistry.callbacks;
            List list;
            if (!callbacks.isEmpty()) {
                list = kotlin.collections.CollectionsKt.toMutableList(callbacks);
            } else {
                list = null;
            }
            if (list == null) {
                callback = null;
            } else {
                // The list is non-empty here. singleOrNull gives the element when there is exactly
                // one and null when there are several, so two or more callbacks fall through to a
                // ChainedCallback.
                callback = (Function1<Object, Unit>) kotlin.collections.CollectionsKt.singleOrNull(list);
                if (callback == null) {
                    callback = new ChainedCallback(list);
                }
            }
        }
        return callback;
    }
}
