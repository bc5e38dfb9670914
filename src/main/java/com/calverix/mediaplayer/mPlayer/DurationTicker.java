/*
 * Lazily builds the main-thread Handler behind PlayerView's progress ticks: the lazy holder calls
 * invoke once, pairing the main Looper with a ProgressCallback that reaches back to this ticker's
 * view.
 */
package com.calverix.mediaplayer.mPlayer;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DurationTicker extends Lambda implements Function0 {
    final PlayerView playerView;

    public DurationTicker(final PlayerView playerView) {
        super(0);
        this.playerView = playerView;
    }

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper(), new ProgressCallback(this));
    }
}
