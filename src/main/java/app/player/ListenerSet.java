/*
 * Holds the PlaybackListener set for a controller and runs a block on each listener; duplicates
 * are ignored, and calls follow HashSet order, not registration order.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashSet;

public abstract class ListenerSet implements PlayerControls {

    public final HashSet<PlaybackListener> listeners = new HashSet<>();

    @Override
    public void addListener(PlaybackListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void forEachListener(Function1<? super PlaybackListener, Unit> block) {
        for (PlaybackListener listener : listeners) {
            block.invoke(listener);
        }
    }
}
