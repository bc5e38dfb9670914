package app.player;

import android.view.MotionEvent;

/**
 * Gesture callbacks for the player view. The seek calls pass a distance in milliseconds and a
 * speed.
 */
public interface GestureListener {

  void onTouchUp(MotionEvent ev);

  void onSingleTap();

  void onScroll(float dx, float dy);

  void onFling(float vx, float vy);

  void onDragEnd();

  void onSwipe(Side side);

  void onSeekForward(long seekDistanceMs, float seekSpeed);

  void onSeekBackward(long seekDistanceMs, float seekSpeed);
}
