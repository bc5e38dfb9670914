/*
 * Wraps MediaCodec.start in a Runnable so the codec is started on whichever thread runs it.
 */
package app.core2;

import android.media.MediaCodec;

public final class MediaCodecStarter implements Runnable {
   public final MediaCodec codec;

   public MediaCodecStarter(MediaCodec codec) {
      this.codec = codec;
   }

   @Override
   public final void run() {
      this.codec.start();
   }
}
