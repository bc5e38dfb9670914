/*
 * Callbacks the player view sends to its registered listener for button clicks and video
 * orientation.
 */
package app.player;

public interface PlayerViewCallback {

    void onRotateClicked();

    void onBackClicked();

    void onVideoOrientationChanged(boolean isPortrait);

    void onShareClicked(final String mediaUri, final boolean isVideo);

    void onExternalPlayClicked(String mediaUri);
}
