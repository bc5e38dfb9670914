package vendor;

/** Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator as app/media's CaptionTrackBuilder calls it: plain type, plain defaults. */
public class TrackIds {
    public void advance() {
    }

    public int currentId() {
        return 0;
    }

    public String formatId() {
        return null;
    }
}
