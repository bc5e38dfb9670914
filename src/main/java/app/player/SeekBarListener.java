package app.player;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class SeekBarListener implements com.google.android.exoplayer2.ui.d_2.a_2 {
  public final PlayerView playerView;

  public SeekBarListener(PlayerView playerView) {
    this.playerView = playerView;
  }

  @Override
  public void M(com.google.android.exoplayer2.ui.d_2 seekBar, long position) {
    // M sets touching, and only N clears it.
    this.playerView.touching = true;
  }

  @Override
  public void N(com.google.android.exoplayer2.ui.d_2 seekBar, long position, boolean canceled) {
    // N always clears touching, but it seeks only when canceled is false.
    if (canceled) {
      this.playerView.touching = false;
    } else {
      PlayerView.playerOf(this.playerView).seekTo(position);
      this.playerView.touching = false;
    }
  }

  @Override
  public void L(com.google.android.exoplayer2.ui.d_2 seekBar, long position) {
    // L seeks on every call and leaves touching unchanged.
    PlayerView.playerOf(this.playerView).seekTo(position);
  }
}
