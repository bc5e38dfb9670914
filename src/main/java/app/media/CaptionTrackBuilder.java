/*
 * Builds CEA-608/708 caption tracks or splits character sequences, depending on the constructor
 * used. For captions, the list constructor sizes an empty TrackOutput array to the format list.
 * populateOutputs must then fill that array before writeSubtitles sends caption data to it. For
 * splitting, fromStream or the SplitStrategy constructor stores the strategy, and split and
 * splitIterator hand this builder to it. Each method casts the fields to the types of its own
 * mode, so a method called on an instance of the other mode throws ClassCastException.
 */
package app.media;

import com.google.android.exoplayer2.extractor.CeaUtil;

import com.google.common.base.Preconditions;
import vendor.PatternSplitStrategy;
import com.google.android.exoplayer2.util.ParsableByteArray;
import vendor.SeparatorPattern;
import vendor.SplitIterable;
import vendor.SplitStrategy;
import com.google.android.exoplayer2.Format;
import com.google.common.base.CharMatcher;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * formats and outputs hold different kinds depending on constructor: a format list and a TrackOutput
 * array for caption tracks, or a CharMatcher and a SplitStrategy for splitting.
 */
public final class CaptionTrackBuilder {

    public CaptionTrackBuilder(Object formats, Object outputs) {
        this.formats = formats;
        this.outputs = outputs;
    }

    public CaptionTrackBuilder(SplitStrategy splitter) {
        // The separator predicate in splitting mode is CharMatcher.none().
        CharMatcher separatorPredicate = CharMatcher.none();
        this.outputs = splitter;
        this.formats=  separatorPredicate;
    }

    public static CaptionTrackBuilder fromStream(SeparatorPattern scanner) {
        PatternSplitStrategy strategy = new PatternSplitStrategy(scanner, 3);
        return new CaptionTrackBuilder(strategy);
    }

    public CaptionTrackBuilder(List trackBuilders) {
        this.formats= trackBuilders;
        // Entries stay null until populateOutputs fills each index.
        this.outputs = new TrackOutput[trackBuilders.size()];
    }

    public final Object formats;

    public final Object outputs;

    public void writeSubtitles(long timeUs, ParsableByteArray ccData) {
        // Passes the caption payload at timeUs to the whole output array, so populateOutputs has
        // to run first.
        CeaUtil.consume(timeUs, ccData, (TrackOutput[]) outputs);
    }

    public void populateOutputs(ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator) {
        for (int cea608TrackIndex = 0; cea608TrackIndex < ((TrackOutput[]) outputs).length; cea608TrackIndex++) {
            // Advances the generator so that getTrackId and getFormatId below refer to a new id on
            // each pass.
            idGenerator.generateNewId();
            TrackOutput trackOutput = output.track(idGenerator.getTrackId(), 3);
            Format format = (Format) ((List) formats).get(cea608TrackIndex);
            String sampleMimeType = format.sampleMimeType;
            boolean validMimeType = "application/cea-608".equals(sampleMimeType)
                    || "application/cea-708".equals(sampleMimeType);
            // String.valueOf renders a null mime type as "null", so the message names it; only an
            // empty string gives the bare prefix.
            String mimeTypeText = String.valueOf(sampleMimeType);
            Preconditions.checkArgument(validMimeType, mimeTypeText.length() != 0
                    ? "Invalid closed caption mime type provided: ".concat(mimeTypeText)
                    : new String("Invalid closed caption mime type provided: "));
            String formatId = format.id;
            // A format without its own id takes the generator's current format id.
            if (formatId == null) {
                formatId = idGenerator.getFormatId();
            }
            Format.Builder builder = new Format.Builder();
            builder.setId(formatId);
            builder.setSampleMimeType(sampleMimeType);
            builder.setSelectionFlags(format.selectionFlags);
            builder.setLanguage(format.language);
            builder.setAccessibilityChannel(format.accessibilityChannel);
            builder.setInitializationData(format.initializationData);
            trackOutput.format(builder.build());
            ((TrackOutput[]) outputs)[cea608TrackIndex] = trackOutput;
        }
    }

    public Iterable split(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        return new SplitIterable(this,sequence);
    }

    public Iterator splitIterator(CharSequence toSplit) {
        // Iteration is left to the stored strategy, which receives this builder and the text.
        return ((SplitStrategy)outputs).iterator(this, toSplit);
    }

}
