/*
 * Holds typed references to the recorder layout's views, so the screen does not have to look them
 * up by id itself. inflate builds the layout and attaches it to the parent only when asked. It
 * then resolves each view by id through MainScreenBinding.find and passes them to the constructor
 * in field order. getRoot returns the top LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import devs.noise_reducer.audio_video.R;
import videoeditor.compressor.video.features.customView.RecordingWaveformView;

/** Binding for layout/fragment_audio_recorder.xml, the audio recorder screen. */
public final class AudioRecorderBinding implements ViewBinding {
    /**
     * inflate casts the layout's top view to this type, so the root element of that layout has to
     * be a LinearLayout, or inflate throws ClassCastException.
     */
    public final LinearLayout root;
    public final LottieAnimationView animationView;
    public final View backBtn;
    public final View cancelControl;
    public final View saveControl;
    public final View cancelRecording;
    public final TextView denoiseButton;
    public final TextView durationView;
    public final View playButton;
    public final View playDenoiseControl;
    public final ImageView recordButton;
    public final View saveRecording;
    public final View startPauseBtnIcon;
    public final RecordingWaveformView waveformView;

    /**
     * The parameters follow the field order. Many of them share the type View, so a swapped
     * argument in inflate would still compile and bind the wrong view.
     */
    public AudioRecorderBinding(LinearLayout root, LottieAnimationView animationView, View backBtn, View cancelControl, View saveControl,
            View cancelRecording, TextView denoiseButton, TextView durationView, View playButton,
            View playDenoiseControl, ImageView recordButton, View saveRecording, View startPauseBtnIcon,
            RecordingWaveformView waveformView) {
        this.root = root;
        this.animationView = animationView;
        this.backBtn = backBtn;
        this.cancelControl = cancelControl;
        this.saveControl = saveControl;
        this.cancelRecording = cancelRecording;
        this.denoiseButton = denoiseButton;
        this.durationView = durationView;
        this.playButton = playButton;
        this.playDenoiseControl = playDenoiseControl;
        this.recordButton = recordButton;
        this.saveRecording = saveRecording;
        this.startPauseBtnIcon = startPauseBtnIcon;
        this.waveformView = waveformView;
    }

    public static AudioRecorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own root rather than the parent, while the parent is
        // still used to build its layout params.
        View view = inflater.inflate(R.layout.fragment_audio_recorder, parent, false);
        if (attachToParent) {
            // When attaching is asked for, parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(view);
        }
        // Each id lookup must be given in the same position as its constructor parameter.
        return new AudioRecorderBinding((LinearLayout) view, MainScreenBinding.find(view, R.id.animationView),
                MainScreenBinding.find(view, R.id.backBtn), MainScreenBinding.find(view, R.id.cancelControl),
                MainScreenBinding.find(view, R.id.saveControl), MainScreenBinding.find(view, R.id.cancelRecording),
                MainScreenBinding.find(view, R.id.denoiseButton), MainScreenBinding.find(view, R.id.durationView),
                MainScreenBinding.find(view, R.id.playButton), MainScreenBinding.find(view, R.id.playDenoiseControl),
                MainScreenBinding.find(view, R.id.recordButton), MainScreenBinding.find(view, R.id.saveRecording),
                MainScreenBinding.find(view, R.id.startPauseBtnIcon), MainScreenBinding.find(view, R.id.waveformView));
    }

    @Override
    public View getRoot() {
        // This is the same LinearLayout the inflater returned, as ViewBinding requires of getRoot.
        return root;
    }
}
