package app.player;

import com.calverix.mediaplayer.mPlayer.PlayerView;

public final class SeekBarListener implements com.google.android.exoplayer2.ui.TimeBar.OnScrubListener {
  public final PlayerView playerView;

  public SeekBarListener(PlayerView playerView) {
    this.playerView = playerView;
  }

  @Override
  public void onScrubStart(com.google.android.exoplayer2.ui.TimeBar seekBar, long position) {
    // onScrubStart sets touching, and only onScrubStop clears it.
    this.playerView.touching = true;
  }

  @Override
  public void onScrubStop(com.google.android.exoplayer2.ui.TimeBar seekBar, long position, boolean canceled) {
    // onScrubStop always clears touching, but it seeks only when canceled is false.
    if (canceled) {
      this.playerView.touching = false;
    } else {
      PlayerView.playerOf(this.playerView).seekTo(position);
      this.playerView.touching = false;
    }
  }

  @Override
  public void onScrubMove(com.google.android.exoplayer2.ui.TimeBar seekBar, long position) {
    // onScrubMove seeks on every call and leaves touching unchanged.
    PlayerView.playerOf(this.playerView).seekTo(position);
  }
}
