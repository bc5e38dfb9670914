/*
 * Runs when the denoise button of a completed recording is tapped. A recording with a duration
 * under 1000 only gets a toast. A longer one logs an analytics event and is handed to each
 * fragment callback through NotifyRecordingAction.
 */
package app.audio.recorder;

import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AppContext;
import model.FileModel;

public final class DenoiseAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AudioRecorderFragment fragment;
    public final FileModel recording;

    public DenoiseAction(AudioRecorderFragment audioRecorderFragment, FileModel fileModel) {
        super(0);
        this.fragment = audioRecorderFragment;
        this.recording = fileModel;
    }

    @Override
    public Object invoke() {
        // At the boundary, 999 is rejected and 1000 passes.
        if (this.recording.duration < 1000) {
            Toast.makeText(this.fragment.getContext(), "Too short recording", Toast.LENGTH_SHORT).show();
        } else {
            FirebaseAnalytics analytics = AppContext.analytics;
            String eventName = "denoise_from_recorder".toLowerCase();
            // The event is logged with an empty bundle.
            analytics.logEvent(eventName, androidx.core.os.BundleKt.bundleOf());
            this.fragment.forEachCallback(new NotifyRecordingAction(this));
        }
        return kotlin.Unit.INSTANCE;
    }
}
