package app.media;

import captions.CaptionUtil;

import com.google.common.base.Preconditions;
import vendor.PatternSplitStrategy;
import vendor.PayloadBuffer;
import vendor.SeparatorPattern;
import vendor.SplitIterable;
import vendor.SplitStrategy;
import vendor.TrackFormat;
import vendor.TrackFormatBuilder;
import vendor.TrackIds;
import vendor.TrackOutputFactory;
import vendor.TrackSink;
import vendor.TrimMatcher;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * formats and outputs hold different kinds depending on constructor: a format list and a TrackSink
 * array for caption tracks, or a TrimMatcher and a SplitStrategy for splitting.
 */
public final class CaptionTrackBuilder {

    public CaptionTrackBuilder(Object formats, Object outputs) {
        this.formats = formats;
        this.outputs = outputs;
    }

    public CaptionTrackBuilder(SplitStrategy splitter) {
        TrimMatcher separatorPredicate = TrimMatcher.DEFAULT;
        this.outputs = splitter;
        this.formats=  separatorPredicate;
    }

    public static CaptionTrackBuilder fromStream(SeparatorPattern scanner) {
        PatternSplitStrategy strategy = new PatternSplitStrategy(scanner, 3);
        return new CaptionTrackBuilder(strategy);
    }

    public CaptionTrackBuilder(List trackBuilders) {
        this.formats= trackBuilders;
        // Sinks start null and are filled by populateOutputs, so writeSubtitles must come after
        // it.
        this.outputs = new TrackSink[trackBuilders.size()];
    }

    public final Object formats;

    public final Object outputs;

    public void writeSubtitles(long timeUs, PayloadBuffer ccData) {
        CaptionUtil.consume(timeUs, ccData, (TrackSink[]) outputs);
    }

    /**
     * Creates one track of type 3 per format, advancing the id generator before each track so
     * every track gets a fresh id.
     */
    public void populateOutputs(TrackOutputFactory output, TrackIds idGenerator) {
        for (int cea608TrackIndex = 0; cea608TrackIndex < ((TrackSink[]) outputs).length; cea608TrackIndex++) {
            idGenerator.advance();
            TrackSink trackOutput = output.track(idGenerator.currentId(), 3);
            TrackFormat format = (TrackFormat) ((List) formats).get(cea608TrackIndex);
            String sampleMimeType = format.mimeType;
            // Only CEA-608 and CEA-708 caption formats are accepted; any other mime type,
            // including null, fails checkArgument.
            boolean validMimeType = "application/cea-608".equals(sampleMimeType)
                    || "application/cea-708".equals(sampleMimeType);
            String mimeTypeText = String.valueOf(sampleMimeType);
            Preconditions.checkArgument(validMimeType, mimeTypeText.length() != 0
                    ? "Invalid closed caption mime type provided: ".concat(mimeTypeText)
                    : new String("Invalid closed caption mime type provided: "));
            String formatId = format.id;
            // A format without its own id falls back to the generator's current format id.
            if (formatId == null) {
                formatId = idGenerator.formatId();
            }
            TrackFormatBuilder builder = new TrackFormatBuilder();
            builder.id = formatId;
            builder.mimeType = sampleMimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.channel = format.channel;
            builder.initData = format.initData;
            trackOutput.setFormat(new TrackFormat(builder));
            ((TrackSink[]) outputs)[cea608TrackIndex] = trackOutput;
        }
    }

    public Iterable split(CharSequence sequence) {
        // Null input fails here, before any iterable is built.
        Objects.requireNonNull(sequence);
        return new SplitIterable(this,sequence);
    }

    public Iterator splitIterator(CharSequence toSplit) {
        return ((SplitStrategy)outputs).iterator(this, toSplit);
    }

}
