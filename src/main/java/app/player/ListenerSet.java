package app.player;

import af.l_2;

import app.util2.j_2;

import java.util.HashSet;

public abstract class ListenerSet implements PlayerControls {

    public final HashSet<PlaybackListener> listeners = new HashSet<>();

    @Override
    public void addListener(PlaybackListener listener) {
        // A listener added twice is kept and notified only once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void forEachListener(l_2<? super PlaybackListener, j_2> block) {
        // HashSet order is unspecified, so listeners are called in no fixed order.
        for (PlaybackListener listener : listeners) {
            block.a(listener);
        }
    }
}
