package vendor;

/** Stand-in for an unidentified library type that executor's merged base returns. */
public class Holder {
}
