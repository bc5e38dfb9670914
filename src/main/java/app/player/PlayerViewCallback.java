package app.player;

/**
 * Receives player view clicks and orientation changes, with the view's mediaUri where an event
 * needs it.
 */
public interface PlayerViewCallback {

    void onReplayClicked();

    void onPrimaryClicked();

    void onVideoOrientationChanged(boolean isPortrait);

    void onControlClicked(final String mediaUri, final boolean hasVideoInfo);

    void onTrackClicked(String mediaUri);
}
