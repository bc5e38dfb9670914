/*
 * Cancels the current recording. It clears every amplitude and offset the waveform view holds and
 * redraws it empty, then detaches the view model from the recorder, stops the recorder, and posts
 * Stopped.
 */
package app.audio.recorder;

import videoeditor.compressor.video.features.customView.RecordingWaveformView;

import app.ui.binding.AudioRecorderBinding;

public final class ResetWaveformAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AudioRecorderFragment fragment;

    public ResetWaveformAction(AudioRecorderFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        androidx.viewbinding.ViewBinding binding = this.fragment.getBinding();
        // Needs a live view binding; checkNotNull throws if the view is gone.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        RecordingWaveformView waveformView = ((AudioRecorderBinding) binding).waveformView;
        waveformView.amplitudes.clear();
        waveformView.amplitudeCount = 0;
        waveformView.elapsedTime = 0L;
        waveformView.offset = 0.0;
        waveformView.startOffset = 0.0;
        waveformView.endOffset = 0.0;
        waveformView.updateDisplay(2000, 0L);
        waveformView.invalidate();
        AudioRecorderFragment audioRecorderFragment = this.fragment;
        AudioRecorderViewModel viewModel = audioRecorderFragment.getViewModel();
        // The listener is cleared before stop, so callbacks raised by stop are not delivered to
        // the view model through it. The Stopped post below then sets the state.
        viewModel.getRecorder().listener = null;
        viewModel.getRecorder().stop();
        viewModel.state.postValue(RecordingState.Stopped.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
