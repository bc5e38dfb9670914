/*
 * When tapped, opens the player for the saved recording, using the uri and title of the FileModel
 * held by a Completed state. In any other state, or when state has no value, the tap does nothing.
 */
package app.audio.recorder;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.calverix.mediaplayer.PlayerActivity;

import model.FileModel;

public final class PlayClickListener implements View.OnClickListener {
    public final AudioRecorderFragment fragment;

    public PlayClickListener(AudioRecorderFragment audioRecorderFragment) {
        this.fragment = audioRecorderFragment;
    }

    @Override
    public final void onClick(View view) {
        AudioRecorderFragment audioRecorderFragment = this.fragment;
        AudioRecorderFragment.Companion companion = AudioRecorderFragment.Companion;
        LiveData state = audioRecorderFragment.getViewModel().state;
        RecordingState value = (RecordingState) state.getValue();
        if (value != null && (value instanceof RecordingState.Completed)) {
            FragmentActivity activity = this.fragment.getActivity();
            // Throws NullPointerException if the fragment is detached when a completed recording
            // is tapped.
            kotlin.jvm.internal.Intrinsics.checkNotNull(activity);
            FileModel data = ((RecordingState.Completed) value).data;
            PlayerActivity.start(activity, data.uri, data.title);
        }
    }
}
