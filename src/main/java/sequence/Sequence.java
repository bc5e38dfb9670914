package sequence;

/** A Kotlin Sequence, as the sequence helpers of this package make and take it. */
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
