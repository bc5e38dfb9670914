package app.noise.ui;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.devs.media_processor.models.MediaInfo;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;

import analytics.AppContext;
import app.ui.CodecSelector;
import app.ui.MainActivityViewModel;
import app.ui.TitleExtractor;
import app.ui.binding.ProfileScreenBinding;
import app.ui.dialog.FormatSelectionDialog;

/**
 * Logs the click and pauses playback. It then opens the format dialog, or, when no media is
 * imported, points at the import button.
 */
public final class SaveButtonAction extends bf.j_2 implements af.a_2 {
    public final NoiseReducerFragment owner;

    public SaveButtonAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final Object d() {
        FirebaseAnalytics firebaseAnalytics = AppContext.analytics;
        // Without analytics set, this throws after the call below, so nothing else runs.
        if (firebaseAnalytics == null) {
            i8.m_2.u("analytics");
            throw null;
        } else {
            firebaseAnalytics.a("click", a1.e_2.e(new re.f_2<>("nr_save_btn", "nr_save_btn")));
            this.owner.pausePlayback();
            // Media counts as imported only once mediaInfo is set.
            boolean isReady = this.owner.getViewModel().mediaInfo != null;
            if (isReady) {
                MainActivityViewModel viewModel = this.owner.getViewModel();
                String videoCodec = (String) i8.m_2.p(viewModel, new CodecSelector(viewModel));
                MainActivityViewModel viewModel2 = this.owner.getViewModel();
                String videoFormat = (String) i8.m_2.p(viewModel2, new TitleExtractor(viewModel2));
                MediaInfo mediaInfo = this.owner.getViewModel().mediaInfo;
                Collection videoStreams;
                // True when there is no media or no video stream. The next line inverts it, so
                // isVideo needs a non-empty stream list.
                boolean isVideo = mediaInfo == null || (videoStreams = mediaInfo.getVideoStreams()) == null || videoStreams.isEmpty();
                isVideo = !isVideo;
                Bundle bundle = new Bundle();
                bundle.putBoolean("EXTRA_IS_VIDEO", isVideo);
                bundle.putString("INPUT_VIDEO_CODEC", videoCodec);
                bundle.putString("INPUT_VIDEO_FORMAT", videoFormat);
                FormatSelectionDialog formatSelectionDialog = new FormatSelectionDialog();
                formatSelectionDialog.r0(bundle);
                formatSelectionDialog.A0(this.owner.A(), "TAG_X_AUDIO_FORMAT");
            } else {
                View importFileBtn = ((ProfileScreenBinding) this.owner.binding).importFileBtn;
                // Shakes the import button and shows a toast instead of opening the dialog.
                Animation shake = AnimationUtils.loadAnimation(importFileBtn.getContext(), devs.noise_reducer.audio_video.R.anim.shake);
                importFileBtn.startAnimation(shake);
                Toast.makeText(this.owner.B(), "Please import a media first", Toast.LENGTH_SHORT).show();
            }
            return re.j_2.a;
        }
    }
}
