package vendor;

import java.util.List;

/** Stand-in for ExoPlayer's Format in the field form app/media's CaptionTrackBuilder reads. */
public final class TrackFormat {
    public final String id;
    public final String mimeType;
    public final int selectionFlags;
    public final String language;
    public final int channel;
    public final List<byte[]> initData;

    public TrackFormat(TrackFormatBuilder builder) {
        this.id = builder.id;
        this.mimeType = builder.mimeType;
        this.selectionFlags = builder.selectionFlags;
        this.language = builder.language;
        this.channel = builder.channel;
        this.initData = builder.initData;
    }
}
