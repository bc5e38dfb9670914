/*
 * Picks a platform-specific PlatformComponents once, at class load. When the Android SDK is
 * detected, the Android implementation is built through its public no-argument constructor by
 * reflection; otherwise instance stays null. Each instance carries a MainThreadSupport and a
 * Logger.
 */
package app.platform;

import org.greenrobot.eventbus.android.AndroidDependenciesDetector;

import org.greenrobot.eventbus.Logger;

import org.greenrobot.eventbus.MainThreadSupport;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

/** Class that vends platform dependent components. */
public abstract class PlatformComponents {

  /**
   * Null off Android or when construction fails, so readers must check it.
   */
  public static final PlatformComponents instance;

  static {
    PlatformComponents platformComponents = null;
    if (AndroidDependenciesDetector.isAndroidSDKAvailable()) {
      try {
        platformComponents =
            (PlatformComponents) (Object) AndroidComponentsImpl.class.getConstructor().newInstance();
      } catch (Throwable ignore) {
        // The instance stays null when the Android implementation cannot be created
      }
    }
    instance = platformComponents;
  }

  public final MainThreadSupport mainPoster;

  public final Logger asyncPoster;

  public PlatformComponents(
      MainThreadSupport mainPoster,
      Logger asyncPoster) {
    this.mainPoster = mainPoster;
    this.asyncPoster = asyncPoster;
  }

}
