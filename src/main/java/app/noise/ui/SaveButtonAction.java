/*
 * Click handler for the save button. It logs the click and pauses playback. Once the view model
 * holds media info, it opens the format selection dialog with the input's codec, its file
 * extension and whether it has video. Without media info it shakes the import button and shows a
 * toast instead.
 */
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
import app.ui.dialog.FormatSelectionDialog;

public final class SaveButtonAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NoiseReducerFragment owner;

    public SaveButtonAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        FirebaseAnalytics firebaseAnalytics = AppContext.analytics;
        if (firebaseAnalytics == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        } else {
            firebaseAnalytics.logEvent("click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("nr_save_btn", "nr_save_btn")));
            this.owner.pausePlayback();
            boolean hasMedia = this.owner.getViewModel().mediaInfo != null;
            // mediaInfo is assigned in ReducerStatusObserver on a successful run; while it is
            // null, saving is refused.
            if (hasMedia) {
                MainActivityViewModel viewModel = this.owner.getViewModel();
                // CodecSelector gets the view model both when it is built and as the invoke
                // argument, and its result is cast to String for the bundle.
                String videoCodec = (String) new CodecSelector(viewModel).invoke(viewModel);
                String videoFormat = viewModel.mediaInfo.getFileExt();
                MediaInfo mediaInfo = this.owner.getViewModel().mediaInfo;
                Collection videoStreams;
                // True only when the media has a non-empty video stream list.
                boolean isVideo = !(mediaInfo == null || (videoStreams = mediaInfo.getVideoStreams()) == null || videoStreams.isEmpty());
                Bundle bundle = new Bundle();
                // These three keys carry the input's details to the dialog through its arguments.
                bundle.putBoolean("EXTRA_IS_VIDEO", isVideo);
                bundle.putString("INPUT_VIDEO_CODEC", videoCodec);
                bundle.putString("INPUT_VIDEO_FORMAT", videoFormat);
                FormatSelectionDialog formatSelectionDialog = new FormatSelectionDialog();
                formatSelectionDialog.setArguments(bundle);
                formatSelectionDialog.show(this.owner.getChildFragmentManager(), "TAG_X_AUDIO_FORMAT");
            } else {
                View importFileBtn = this.owner.binding.importFileBtn;
                // The shake plays on the import button itself, and the toast uses the fragment's
                // context with a fixed text.
                Animation shake = AnimationUtils.loadAnimation(importFileBtn.getContext(), devs.noise_reducer.audio_video.R.anim.shake);
                importFileBtn.startAnimation(shake);
                Toast.makeText(this.owner.getContext(), "Please import a media first", Toast.LENGTH_SHORT).show();
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
