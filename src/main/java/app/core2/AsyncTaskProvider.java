/*
 * Produces a signal result asynchronously by submitting a SignalCallable, bound to this provider
 * with the argument 1, to the executor and returning its pending result.
 */
package app.core2;

public final class AsyncTaskProvider implements SignalSource<SignalResult> {
   public final TaskExecutor executor;
   public final TimeSource timeSource;

   public AsyncTaskProvider(TaskExecutor executor, TimeSource timeSource) {
      this.executor = executor;
      this.timeSource = timeSource;
   }

   @Override
   public final PendingResult<SignalResult> produce() {
      return this.executor.submit(new SignalCallable(this, 1));
   }
}
