package app.core;

/** Stand-in for Compose runtime's SnapshotIdSet (not served): type only. */
public class Mode {
    public static final Mode DEFAULT = new Mode();
}
