package captions;

import vendor.PayloadBuffer;
import vendor.TrackSink;

/** Stand-in for ExoPlayer's CeaUtil in the shape app/media's CaptionTrackBuilder calls: no work. */
public final class CaptionUtil {
    public static void consume(long timeUs, PayloadBuffer buffer, TrackSink[] outputs) {
    }
}
