/*
 * Click handler that plays the output (noiseless) sample. It logs the click and stops the
 * fragment's player. If that sample is already selected, it asks for a playback toggle; otherwise
 * it makes a copy of the sample the new selection.
 */
package app.noise.ui;

import com.google.android.exoplayer2.Player;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import analytics.AppContext;
import app.ui.MainActivityViewModel;
import converter.PlayerInfo;

public final class PlayReducedAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NoiseReducerFragment owner;

    public PlayReducedAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        FirebaseAnalytics firebaseAnalytics = AppContext.analytics;
        MainActivityViewModel viewModel;
        Player exoPlayer;
        PlayerInfo selected;
        MutableLiveData target;
        Object value;

        if (firebaseAnalytics == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        }
        firebaseAnalytics.logEvent("click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("nr_play_reduced", "nr_play_reduced")));
        viewModel = this.owner.getViewModel();
        exoPlayer = this.owner.player;
        // The player may be absent; when present it is stopped before either branch changes what
        // is selected or playing.
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        // Objects.equals treats two nulls as equal, so with nothing selected and a noiselessSample
        // whose videoPath is null, the toggle branch runs.
        selected = viewModel.selectedSample.getValue();
        // the same sample only toggles playback, another one gets selected and started
        if (Objects.equals(selected != null ? selected.videoPath : null, viewModel.noiselessSample.videoPath)) {
            target = viewModel.togglePlayback;
            value = Boolean.TRUE;
        } else {
            target = viewModel.selectedSample;
            // A copy of noiselessSample, not the shared object itself, becomes the new selection;
            // the remaining arguments are passed as they stand.
            value = PlayerInfo.copy(viewModel.noiselessSample, null, null, true, false, false, 27);
        }
        // Both branches end in this one LiveData.setValue, which must be called on the main
        // thread.
        target.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
