package vendor;

/** Stand-in for ExoPlayer's ExtractorOutput as app/media's CaptionTrackBuilder calls it: plain type, plain defaults. */
public interface TrackOutputFactory {
    TrackSink track(int id, int type);
}
