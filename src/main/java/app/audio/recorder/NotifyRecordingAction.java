package app.audio.recorder;

public final class NotifyRecordingAction extends bf.j_2 implements af.l_2 {
    public final DenoiseAction action;

    public NotifyRecordingAction(DenoiseAction denoiseAction) {
        super(1);
        this.action = denoiseAction;
    }

    /**
     * Hands the recording held by the owning DenoiseAction to the callback's onRecordingSaved.
     */
    @Override
    public Object a(Object o) {
        AudioRecorderFragment.Callback callback = (AudioRecorderFragment.Callback) o;
        callback.onRecordingSaved(this.action.recording);
        return re.j_2.a;
    }
}
