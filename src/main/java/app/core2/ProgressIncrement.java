/*
 * When run, adds delta to the pending count of the PlaybackCounter behind the source; a negative
 * delta lowers the count.
 */
package app.core2;

public final class ProgressIncrement implements Runnable {
   public final ProgressSource source;
   public final int delta;

   public ProgressIncrement(ProgressSource source, int delta, long interval) {
      this.source = source;
      this.delta = delta;
   }

   @Override
   public final void run() {
      ((PlaybackCounter) this.source.target).pendingCount += this.delta;
   }
}
