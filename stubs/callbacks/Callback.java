package callbacks;

/** Stand-in for an unidentified library listener type that executor's merged base names. */
public interface Callback {
}
