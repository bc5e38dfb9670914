/*
 * Per-callback step used by DenoiseAction: it casts each item to AudioRecorderFragment.Callback
 * and passes it the recording held by the action.
 */
package app.audio.recorder;

public final class NotifyRecordingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DenoiseAction action;

    public NotifyRecordingAction(DenoiseAction denoiseAction) {
        super(1);
        this.action = denoiseAction;
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a Callback throws ClassCastException.
        AudioRecorderFragment.Callback callback = (AudioRecorderFragment.Callback) o;
        callback.onRecordingSaved(this.action.recording);
        return kotlin.Unit.INSTANCE;
    }
}
