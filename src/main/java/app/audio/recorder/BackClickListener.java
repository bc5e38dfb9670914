/*
 * Click handler that forwards a tap to the host activity's back press, and does nothing when the
 * fragment has no activity.
 */
package app.audio.recorder;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final AudioRecorderFragment fragment;

    public BackClickListener(AudioRecorderFragment audioRecorderFragment) {
        this.fragment = audioRecorderFragment;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
