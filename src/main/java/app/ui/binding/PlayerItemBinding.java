/*
 * Holds a RelativeLayout root containing an ExoPlayer StyledPlayerView and a poster ImageView. The
 * constructor takes root, then poster, then playerView, and getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import androidx.viewbinding.ViewBinding;

public final class PlayerItemBinding implements ViewBinding {
    public final StyledPlayerView playerView;
    public final RelativeLayout root;
    public final ImageView poster;

    public PlayerItemBinding(
            RelativeLayout root,
            ImageView poster,
            StyledPlayerView playerView) {
        this.root = root;
        this.poster = poster;
        this.playerView = playerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
