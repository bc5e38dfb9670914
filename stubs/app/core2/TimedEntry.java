package app.core2;

/** Stand-in for an unidentified library entry that TimestampComparator orders: plain defaults. */
public class TimedEntry {
    public int order;
    public long timestamp;
}
