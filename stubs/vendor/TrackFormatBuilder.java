package vendor;

/** Stand-in for ExoPlayer's Format.Builder in the field form app/media's CaptionTrackBuilder sets: plain type, plain defaults. */
public class TrackFormatBuilder {
    public String id;
    public String mimeType;
    public int selectionFlags;
    public String language;
    public int channel;
    public java.util.List<byte[]> initData;
}
