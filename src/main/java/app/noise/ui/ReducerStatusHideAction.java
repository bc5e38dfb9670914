package app.noise.ui;

import android.view.View;

import app.tracker.AsyncValue;
import app.ui.binding.ProfileScreenBinding;
import converter.NRProcessingInfo;

public final class ReducerStatusHideAction extends bf.j_2 implements af.a_2 {
    public final NoiseReducerFragment owner;

    public ReducerStatusHideAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final Object d() {
        // The tracker must be set, and a null one throws. Processing is cancelled before the
        // result view is hidden (8 is View.GONE) and the state is reset.
        AsyncValue<NRProcessingInfo> reducerProcessTracker = this.owner.getViewModel().reducerProcessTracker;
        if (reducerProcessTracker != null) {
            reducerProcessTracker.cancel();
            View view = ((ProfileScreenBinding) this.owner.binding).reducerStatus.resultView;
            view.setVisibility(8);
            this.owner.getViewModel().resetProcessing(true);
            return re.j_2.a;
        } else {
            i8.m_2.u("reducerProcessTracker");
            throw null;
        }
    }
}
