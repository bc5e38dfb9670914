/*
 * Holds a coroutine context and two arrays of length argCount, one for argument values and one for
 * ThreadContextElement entries, plus a mutable count.
 */
package app.heap;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class WaitingCall {
    public final CoroutineContext context;
    public final Object[] args;
    public final ThreadContextElement<Object>[] waiters;
    public int count;

    public WaitingCall(CoroutineContext context, int argCount) {
        this.context = context;
        this.args = new Object[argCount];
        this.waiters = new ThreadContextElement[argCount];
    }
}
