package app.noise.ui;

import a6.x1_2;

import androidx.lifecycle.v_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import analytics.AppContext;
import app.ui.MainActivityViewModel;
import converter.PlayerInfo;

public final class PlayOriginalAction extends bf.j_2 implements af.a_2 {
    public final NoiseReducerFragment owner;

    public PlayOriginalAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final Object d() {

        MainActivityViewModel viewModel;
        x1_2 exoPlayer;
        PlayerInfo selected;
        v_2 target;
        Object value;

        FirebaseAnalytics firebaseAnalytics = AppContext.analytics;
        // Without analytics set, this throws before the player is touched.
        if (firebaseAnalytics == null) {
            i8.m_2.u("analytics");
            throw null;
        }
        firebaseAnalytics.a("click", a1.e_2.e(new re.f_2<>("nr_play_original", "nr_play_original")));
        viewModel = this.owner.getViewModel();
        exoPlayer = this.owner.player;
        if (exoPlayer != null) {
            exoPlayer.j();
        }
        // selected can be null, and then a null path is compared. noisySample must already be set
        // because its path is read without a null check.
        selected = viewModel.selectedSample.d();
        // the same sample only toggles playback, another one gets selected and started
        if (Objects.equals(selected != null ? selected.videoPath : null, viewModel.noisySample.videoPath)) {
            target = viewModel.togglePlayback;
            value = Boolean.TRUE;
        } else {
            target = viewModel.selectedSample;
            value = PlayerInfo.copy(viewModel.noisySample, null, null, true, false, false, 27);
        }
        target.k(value);
        return re.j_2.a;
    }
}
