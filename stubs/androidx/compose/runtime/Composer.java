package androidx.compose.runtime;

/** Stand-in for Compose runtime's Composer (not served): groups and remembered values. */
public interface Composer {
    /** What rememberedValue gives while nothing is stored. */
    Object Empty = new Object();

    void startReplaceableGroup(int key);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    void endReplaceableGroup();
}
