/*
 * Abstract callback that receives values one at a time through emit, which also takes a
 * Continuation.
 */
package sequence;

import app.util2.Unit;

import kotlin.coroutines.Continuation;

public abstract class SuspendConsumer<T> {
    public abstract Object emit(T value, Continuation<? super Unit> continuation);
}
