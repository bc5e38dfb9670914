/*
 * Feeds each progress update into the waveform view. Every RecordProgressInfo posted to the
 * observed LiveData becomes one addAmplitude call with its amplitude and time.
 */
package app.audio.recorder;

import androidx.lifecycle.Observer;

import app.ui.binding.AudioRecorderBinding;

public final class WaveformObserver<T> implements Observer {
    public final AudioRecorderFragment fragment;

    public WaveformObserver(AudioRecorderFragment audioRecorderFragment) {
        this.fragment = audioRecorderFragment;
    }

    @Override
    public void onChanged(Object o) {
        RecordProgressInfo recordProgressInfo = (RecordProgressInfo) o;
        androidx.viewbinding.ViewBinding binding = this.fragment.getBinding();
        // Throws if the view binding is gone when an update arrives.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((AudioRecorderBinding) binding).waveformView.addAmplitude(recordProgressInfo.lastAmp, recordProgressInfo.timeMs);
    }
}
