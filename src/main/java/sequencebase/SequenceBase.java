package sequencebase;

/** Base of the sequences facade (Kotlin's multifile facade parts have no members). */
public class SequenceBase {
}
