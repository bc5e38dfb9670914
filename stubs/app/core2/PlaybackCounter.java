package app.core2;

/** Stand-in for an unidentified library counter that ProgressIncrement adds to: plain defaults. */
public class PlaybackCounter {
    public int pendingCount;
}
