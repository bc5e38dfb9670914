/*
 * Flushes and releases an AudioTrack on its own named thread. The owner's releasing condition is
 * opened in a finally block, so anyone waiting on it is woken even if flush or release throws.
 */
package app.core2;

import android.media.AudioTrack;

public final class AudioTrackReleaseThread extends Thread {
   public final AudioOutput owner;
   public final AudioTrack track;

   public AudioTrackReleaseThread(AudioOutput owner, AudioTrack track) {
      super("ExoPlayer:AudioTrackReleaseThread");
      this.owner = owner;
      this.track = track;
   }

   @Override
   public final void run() {
      try {
         this.track.flush();
         this.track.release();
      } finally {
         this.owner.releasingCondition.open();
      }
   }
}
