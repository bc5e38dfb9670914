package app.player;

import android.view.MotionEvent;

/**
 * Gesture callbacks for the player view. The seek calls pass a position in milliseconds and its
 * fraction of the duration.
 */
public interface GestureListener {

  void onTouchUp(MotionEvent ev);

  void onSingleTap();

  void onVolumeChanged(float volume, float fraction);

  void onBrightnessChanged(float brightness, float fraction);

  void onTouchDown();

  void onDoubleTap(Side side);

  void onSeekEnd(long positionMs, float fraction);

  void onSeekMove(long positionMs, float fraction);
}
