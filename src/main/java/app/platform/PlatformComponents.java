package app.platform;

import app.core.BuildFlags;

import app.collections.ListFactory;

import app.threading.ThreadPoster;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/** Class that vends platform dependent components. */
public abstract class PlatformComponents {

  public static final PlatformComponents instance;

  static {
    PlatformComponents platformComponents = null;
    if (BuildFlags.isAndroidAvailable()) {
      try {
        platformComponents =
            (PlatformComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
      } catch (Throwable ignore) {
        // The instance stays null when the Android implementation cannot be created
      }
    }
    // Stays null when BuildFlags reports no Android or when the reflective construction throws, so
    // every caller must null-check instance before using it.
    instance = platformComponents;
  }

  public final ThreadPoster mainPoster;

  public final ListFactory asyncPoster;

  public PlatformComponents(
      ThreadPoster mainPoster,
      ListFactory asyncPoster) {
    this.mainPoster = mainPoster;
    this.asyncPoster = asyncPoster;
  }

}
