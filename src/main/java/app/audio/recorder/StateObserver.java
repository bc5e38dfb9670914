package app.audio.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.w;

import app.ui.BottomNavHelper;
import app.ui.ClickUtils;
import app.ui.binding.AudioRecorderBinding;
import app.util.AppUtils;
import devs.noise_reducer.audio_video.R;
import model.FileModel;

public final class StateObserver<T> implements w {
    public final AudioRecorderFragment fragment;

    public StateObserver(AudioRecorderFragment audioRecorderFragment) {
        this.fragment = audioRecorderFragment;
    }

    /**
     * Redraws the recorder screen for each state. Only Completed also rebinds the duration text
     * and the denoise button.
     */
    @Override
    public void a(Object o) {
        RecordingState recordingState = (RecordingState) o;
        s2.a_2 binding;
        ImageView imageView;
        int i;
        if (recordingState instanceof RecordingState.Playing) {
            s2.a_2 binding1 = this.fragment.binding;
            i8.m_2.d(binding1);
            ((AudioRecorderBinding) binding1).animationView.g();
        } else {
            s2.a_2 binding2 = this.fragment.binding;
            i8.m_2.d(binding2);
            ((AudioRecorderBinding) binding2).animationView.e();
        }
        // Bottom navigation hides while recording (Playing) and shows again in every other state.
        BottomNavHelper bottomNavHelper = this.fragment.bottomNavHelper;
        if (bottomNavHelper != null) {
            bottomNavHelper.setVisible(!i8.m_2.c(recordingState, RecordingState.Playing.INSTANCE));
        }
        s2.a_2 binding3 = this.fragment.binding;
        i8.m_2.d(binding3);
        View view = ((AudioRecorderBinding) binding3).playDenoiseControl;
        // The play and denoise controls appear only for a finished recording.
        view.setVisibility(recordingState instanceof RecordingState.Completed ? 0 : 8);
        s2.a_2 binding4 = this.fragment.binding;
        i8.m_2.d(binding4);
        View view2 = ((AudioRecorderBinding) binding4).c1;
        // c1 and c3 show only while recording or paused.
        view2.setVisibility(recordingState.isActive() ? 0 : 8);
        s2.a_2 binding5 = this.fragment.binding;
        i8.m_2.d(binding5);
        View view3 = ((AudioRecorderBinding) binding5).c3;
        view3.setVisibility(recordingState.isActive() ? 0 : 8);
        s2.a_2 binding6 = this.fragment.binding;
        i8.m_2.d(binding6);
        View view4 = ((AudioRecorderBinding) binding6).durationView;
        // The duration stays visible after completion so it can show the saved length.
        view4.setVisibility(recordingState.isActive() || (recordingState instanceof RecordingState.Completed) ? 0 : 8);
        // Completed returns early, so the mic icon set here is the last record-button change.
        if (recordingState instanceof RecordingState.Completed) {
            s2.a_2 binding7 = this.fragment.binding;
            i8.m_2.d(binding7);
            ((AudioRecorderBinding) binding7).recordButton.setImageResource(R.drawable.ic_mic_fill);
            AudioRecorderFragment audioRecorderFragment = this.fragment;
            FileModel data = ((RecordingState.Completed) recordingState).data;
            s2.a_2 binding8 = audioRecorderFragment.binding;
            i8.m_2.d(binding8);
            TextView textView = ((AudioRecorderBinding) binding8).durationView;
            textView.setText(AppUtils.formatDuration(data.duration));
            s2.a_2 binding9 = audioRecorderFragment.binding;
            i8.m_2.d(binding9);
            TextView textView2 = ((AudioRecorderBinding) binding9).denoiseButton;
            ClickUtils.setOnClick(textView2, new DenoiseAction(audioRecorderFragment, data));
            return;
        }
        // Record button icon: mic after Failed or Stopped, play while Paused, pause while Playing.
        if (i8.m_2.c(recordingState, RecordingState.Failed.INSTANCE)) {
            binding = this.fragment.binding;
            i8.m_2.d(binding);
            imageView = ((AudioRecorderBinding) binding).recordButton;
            i = R.drawable.ic_mic_fill;
        } else if (i8.m_2.c(recordingState, RecordingState.Idle.INSTANCE)) {
            return;
        } else {
            if (i8.m_2.c(recordingState, RecordingState.Paused.INSTANCE)) {
                s2.a_2 binding10 = this.fragment.binding;
                i8.m_2.d(binding10);
                ((AudioRecorderBinding) binding10).animationView.e();
                s2.a_2 binding11 = this.fragment.binding;
                i8.m_2.d(binding11);
                imageView = ((AudioRecorderBinding) binding11).recordButton;
                i = R.drawable.ic_play;
            } else if (i8.m_2.c(recordingState, RecordingState.Stopped.INSTANCE)) {
                binding = this.fragment.binding;
                i8.m_2.d(binding);
                imageView = ((AudioRecorderBinding) binding).recordButton;
                i = R.drawable.ic_mic_fill;
            } else if (i8.m_2.c(recordingState, RecordingState.Playing.INSTANCE)) {
                s2.a_2 binding12 = this.fragment.binding;
                i8.m_2.d(binding12);
                imageView = ((AudioRecorderBinding) binding12).recordButton;
                i = R.drawable.ic_pause;
            } else {
                return;
            }
        }
        imageView.setImageResource(i);
    }
}
