package app.audio.recorder;

import androidx.lifecycle.w;

import app.ui.binding.AudioRecorderBinding;

public final class WaveformObserver<T> implements w {
    public final AudioRecorderFragment fragment;

    public WaveformObserver(AudioRecorderFragment audioRecorderFragment) {
        this.fragment = audioRecorderFragment;
    }

    /**
     * Appends each progress sample to the waveform. The amplitude is passed before the time here.
     */
    @Override
    public void a(Object o) {
        RecordProgressInfo recordProgressInfo = (RecordProgressInfo) o;
        s2.a_2 binding = this.fragment.binding;
        i8.m_2.d(binding);
        ((AudioRecorderBinding) binding).waveformView.addAmplitude(recordProgressInfo.lastAmp, recordProgressInfo.timeMs);
    }
}
