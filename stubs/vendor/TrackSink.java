package vendor;

/** Stand-in for ExoPlayer's TrackOutput as app/media's CaptionTrackBuilder calls it: plain type, plain defaults. */
public interface TrackSink {
    void setFormat(TrackFormat format);
}
