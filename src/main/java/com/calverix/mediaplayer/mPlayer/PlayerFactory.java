/*
 * Supplies the playback engine for PlayerView's lazy player holder: on first read it builds an
 * ExoPlayerController from the context captured here and returns it as PlayerControls.
 */
package com.calverix.mediaplayer.mPlayer;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.player.ExoPlayerController;
import app.player.PlayerControls;

public final class PlayerFactory extends Lambda implements Function0 {
    public final Context context;

    public PlayerFactory(final Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final PlayerControls invoke() {
        return new ExoPlayerController(this.context);
    }
}
