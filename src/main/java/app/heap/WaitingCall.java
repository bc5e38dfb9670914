package app.heap;

import coroutine.RunContext;

import coroutines.Waiter;

/**
 * args and waiters both hold exactly argCount slots, fixed at construction.
 */
public final class WaitingCall {
    public final RunContext context;
    public final Object[] args;
    public final Waiter<Object>[] waiters;
    public int count;

    public WaitingCall(RunContext context, int argCount) {
        this.context = context;
        this.args = new Object[argCount];
        this.waiters = new Waiter[argCount];
    }
}
