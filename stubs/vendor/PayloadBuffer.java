package vendor;

/** Stand-in for ExoPlayer's ParsableByteArray as app/media's CaptionTrackBuilder names it: plain type. */
public class PayloadBuffer {
}
