package vendor;

import app.media.CaptionTrackBuilder;

import java.util.Iterator;

/** Stand-in for the Iterable that Guava's Splitter.split returns: hands on to splitIterator. */
public final class SplitIterable implements Iterable<Object> {
    private final CaptionTrackBuilder splitter;
    private final CharSequence sequence;

    public SplitIterable(CaptionTrackBuilder splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return splitter.splitIterator(sequence);
    }
}
