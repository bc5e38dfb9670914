/*
 * Applies each RecordingState posted by the view model to the recorder screen's binding. Every
 * state sets the animation, the bottom navigation, and the visibility of the play/denoise, cancel,
 * save and duration controls. Completed then fills in the duration text and binds the denoise
 * button, while the other states only choose the record button icon. Each getBinding result is
 * null-checked, so the observer must only run while the fragment's view binding exists.
 */
package app.audio.recorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import navigation.BottomNavigationHelper;
import app.ui.ClickUtils;
import app.ui.binding.AudioRecorderBinding;
import app.util.AppUtils;
import devs.noise_reducer.audio_video.R;
import model.FileModel;

public final class StateObserver<T> implements Observer {
    public final AudioRecorderFragment fragment;

    public StateObserver(AudioRecorderFragment audioRecorderFragment) {
        this.fragment = audioRecorderFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The cast fails for any value that is not a RecordingState. A null value passes the
        // instanceof checks but makes the isActive calls below throw.
        RecordingState recordingState = (RecordingState) o;
        androidx.viewbinding.ViewBinding binding;
        ImageView imageView;
        int i;
        // The animation plays only in Recording; every other state, Completed included, pauses it.
        if (recordingState instanceof RecordingState.Recording) {
            androidx.viewbinding.ViewBinding binding1 = this.fragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding1);
            ((AudioRecorderBinding) binding1).animationView.playAnimation();
        } else {
            androidx.viewbinding.ViewBinding binding2 = this.fragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
            ((AudioRecorderBinding) binding2).animationView.pauseAnimation();
        }
        // Bottom navigation hides while recording (Recording) and shows again in every other state.
        BottomNavigationHelper bottomNavHelper = this.fragment.bottomNavHelper;
        // Skipped when the fragment has no helper.
        if (bottomNavHelper != null) {
            // areEqual compares against the Recording singleton, so only Recording.INSTANCE hides
            // the bar.
            bottomNavHelper.setVisible(!kotlin.jvm.internal.Intrinsics.areEqual(recordingState, RecordingState.Recording.INSTANCE));
        }
        androidx.viewbinding.ViewBinding binding3 = this.fragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
        View view = ((AudioRecorderBinding) binding3).playDenoiseControl;
        // The play and denoise controls are shown only for Completed.
        view.setVisibility(recordingState instanceof RecordingState.Completed ? View.VISIBLE : View.GONE);
        androidx.viewbinding.ViewBinding binding4 = this.fragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
        View view2 = ((AudioRecorderBinding) binding4).cancelControl;
        // cancelControl and saveControl show only while recording or paused.
        view2.setVisibility(recordingState.isActive() ? View.VISIBLE : View.GONE);
        androidx.viewbinding.ViewBinding binding5 = this.fragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
        View view3 = ((AudioRecorderBinding) binding5).saveControl;
        view3.setVisibility(recordingState.isActive() ? View.VISIBLE : View.GONE);
        androidx.viewbinding.ViewBinding binding6 = this.fragment.getBinding();
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
        View view4 = ((AudioRecorderBinding) binding6).durationView;
        // The duration shows in Recording, Paused and Completed, and Idle, Stopped and Failed hide
        // it.
        view4.setVisibility(recordingState.isActive() || (recordingState instanceof RecordingState.Completed) ? View.VISIBLE : View.GONE);
        if (recordingState instanceof RecordingState.Completed) {
            androidx.viewbinding.ViewBinding binding7 = this.fragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
            ((AudioRecorderBinding) binding7).recordButton.setImageResource(R.drawable.ic_mic_fill);
            AudioRecorderFragment audioRecorderFragment = this.fragment;
            FileModel data = ((RecordingState.Completed) recordingState).data;
            androidx.viewbinding.ViewBinding binding8 = audioRecorderFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
            TextView textView = ((AudioRecorderBinding) binding8).durationView;
            // The text comes from the saved FileModel's duration, not from the live progress.
            textView.setText(AppUtils.formatDuration(data.duration));
            androidx.viewbinding.ViewBinding binding9 = audioRecorderFragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding9);
            TextView textView2 = ((AudioRecorderBinding) binding9).denoiseButton;
            // The click handler is bound again on each Completed, so DenoiseAction gets the
            // recording from the latest Completed.
            ClickUtils.setOnClick(textView2, new DenoiseAction(audioRecorderFragment, data));
            // Returns early, which skips the icon branch below.
            return;
        }
        // Record button icon: mic after Failed or Stopped, play while Paused, pause while Recording.
        if (kotlin.jvm.internal.Intrinsics.areEqual(recordingState, RecordingState.Failed.INSTANCE)) {
            binding = this.fragment.getBinding();
            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
            imageView = ((AudioRecorderBinding) binding).recordButton;
            i = R.drawable.ic_mic_fill;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(recordingState, RecordingState.Idle.INSTANCE)) {
            // Idle leaves the icon as it is.
            return;
        } else {
            if (kotlin.jvm.internal.Intrinsics.areEqual(recordingState, RecordingState.Paused.INSTANCE)) {
                // Paused pauses the animation a second time, after the pause already done at the
                // top.
                androidx.viewbinding.ViewBinding binding10 = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding10);
                ((AudioRecorderBinding) binding10).animationView.pauseAnimation();
                androidx.viewbinding.ViewBinding binding11 = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding11);
                imageView = ((AudioRecorderBinding) binding11).recordButton;
                i = R.drawable.ic_play;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(recordingState, RecordingState.Stopped.INSTANCE)) {
                binding = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                imageView = ((AudioRecorderBinding) binding).recordButton;
                i = R.drawable.ic_mic_fill;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual(recordingState, RecordingState.Recording.INSTANCE)) {
                androidx.viewbinding.ViewBinding binding12 = this.fragment.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding12);
                imageView = ((AudioRecorderBinding) binding12).recordButton;
                i = R.drawable.ic_pause;
            } else {
                // Any other subclass leaves the icon unchanged.
                return;
            }
        }
        // Reached only from Failed, Paused, Stopped and Recording, and each of these sets both
        // imageView and i.
        imageView.setImageResource(i);
    }
}
