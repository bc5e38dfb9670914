package sequence;

/** The Kotlin Sequence under the name the decompiled sequence files use. */
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}
