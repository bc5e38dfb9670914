package app.player;

public class DragController {
  public float downX;
  public float downY;
  public long lastDownTime;
  public boolean seeking;
  public float lastVolume = 0;
  public long seekPosition = 0;
  public final GestureListener listener;

  public DragController(GestureListener gestureListener) {

    this.listener = gestureListener;
  }

  /**
   * Moves value by rawSpeed * seekRange * gain in the way given by state (2 or 1) and the sign
   * of direction, then limits it to at most seekRange and at least minValue.
   */
  public float computeValue(float direction, float rawSpeed, float value, float seekRange, float minValue, float gain, int state) {
    float v = value;
    if (state == 2) {
      if (direction > 0) v = value - (rawSpeed * seekRange * gain);
      else v = value + (rawSpeed * seekRange * gain);
    }
    if (state == 1) {
      if (direction > 0) v = value + (rawSpeed * seekRange * gain);
      else v = value - (rawSpeed * seekRange * gain);
    }
    // Example: state 1, direction 1, rawSpeed 0.5, seekRange 100, gain 2 and value 10 give 10 +
    // 100 = 110, limited to 100. A state other than 1 or 2 only limits the value. The minValue
    // check runs last, so it wins when minValue exceeds seekRange.
    if (v > seekRange) v = seekRange;
    if (v < minValue) v = minValue;

    return v;
  }
}
