package vendor;

import app.media.CaptionTrackBuilder;

import java.util.Collections;
import java.util.Iterator;

/** Stand-in for Guava's pattern split strategy (private in Guava): yields nothing. */
public final class PatternSplitStrategy implements SplitStrategy {
    public PatternSplitStrategy(SeparatorPattern pattern, int kind) {
    }

    @Override
    public Iterator iterator(CaptionTrackBuilder splitter, CharSequence toSplit) {
        return Collections.emptyIterator();
    }
}
