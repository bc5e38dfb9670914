/*
 * Observer that loads a newly posted PlayerInfo into the preview. It hides the cannot-play hint
 * and records the sample as the fragment's current one. It then prepares the player, sets the
 * visualizer's visibility and updates the toolbar title.
 */
package app.noise.ui;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import android.net.Uri;
import android.view.View;

import androidx.lifecycle.Observer;

import converter.PlayerInfo;

public final class PreviewStateObserver<T> implements Observer {

    public final NoiseReducerFragment owner;

    public PreviewStateObserver(NoiseReducerFragment noiseReducerFragment) {
        this.owner = noiseReducerFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The value must be a non-null PlayerInfo, because its title and isVideo fields are read
        // further down.
        PlayerInfo playerInfo = (PlayerInfo) o;
        NoiseReducerFragment noiseReducerFragment = this.owner;
        View cannotPlayHint = noiseReducerFragment.binding.preview.cannotPlayHint;
        cannotPlayHint.setVisibility(View.GONE);

        // currentSample is stored before the player steps, so it is set even when no player is
        // attached.
        noiseReducerFragment.currentSample = playerInfo;
        // With no player attached to the view, the player steps are skipped.
        Player player = noiseReducerFragment.binding.preview.playerView.getPlayer();
        if (player != null) {
            Uri uri = Uri.parse(playerInfo.videoPath);
            player.setMediaItem(MediaItem.fromUri(uri));
            // startPlaying decides whether playback begins once prepare() has loaded the media.
            player.setPlayWhenReady(playerInfo.startPlaying);
            player.prepare();
        }
        View visualizer = noiseReducerFragment.visualizer;
        if (visualizer != null) {
            // The visualizer shows only for audio samples.
            visualizer.setVisibility(!playerInfo.isVideo ? View.VISIBLE : View.GONE);
        }
        noiseReducerFragment.binding.toolbar.title.setText(playerInfo.title);
        // updateVisualizer runs last, after the visualizer's visibility has been set.
        noiseReducerFragment.updateVisualizer();
    }
}
