package vendor;

/** Stand-in for Guava's Splitter.Strategy (private in Guava): plain type, plain defaults. */
public interface SplitStrategy {
    java.util.Iterator iterator(app.media.CaptionTrackBuilder splitter, CharSequence toSplit);
}
