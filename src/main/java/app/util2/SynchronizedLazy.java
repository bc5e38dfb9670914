/*
 * Computes a value on the first getValue call and caches it, using double-checked locking over a
 * volatile field so concurrent callers run the initializer at most once. A sentinel marks the
 * unset state, so null can be cached as a real result.
 */
package app.util2;

import app.core2.UninitializedValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;

public final class SynchronizedLazy<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0<? extends T> initializer, Object lock, int flags) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        // With no lock given, the instance itself is the monitor.
        this.lock = lock == null ? this : lock;
    }

    @Override
    public String toString() {
        // getValue is called only once a value is set, so toString never triggers the computation.
        return (this.value != UninitializedValue.INSTANCE ? 1 : 0) != 0 ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }

    @Override
    public T getValue() {
        Object current = this.value;
        Object result = UninitializedValue.INSTANCE;
        if (current != result) {
            result = current;
        } else {
            synchronized (this.lock) {
                // Rereading under the lock skips the initializer when another thread set the value
                // while this one waited.
                current = this.value;
                if (current == result) {
                    Function0<? extends T> function0 = this.initializer;
                    Intrinsics.checkNotNull(function0);

                    current = function0.invoke();

                    this.value = current;
                    // Dropping the initializer releases what it captured; if it throws, value
                    // stays unset and a later call retries.
                    this.initializer = null;

                }

                result = current;
            }
        }

        return (T) result;
    }
}
