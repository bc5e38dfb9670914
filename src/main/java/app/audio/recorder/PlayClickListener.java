package app.audio.recorder;

import android.view.View;

import androidx.fragment.app.u_2;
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
        RecordingState value = (RecordingState) state.d();
        if (value != null && (value instanceof RecordingState.Completed)) {
            u_2 activity = this.fragment.z();
            i8.m_2.d(activity);
            FileModel data = ((RecordingState.Completed) value).data;
            // Plays the saved file by its uri and title.
            PlayerActivity.start(activity, data.uri, data.title);
        }
    }
}
