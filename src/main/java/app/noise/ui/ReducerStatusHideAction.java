package app.noise.ui;

import android.view.View;

import app.tracker.AsyncValue;
import converter.NRProcessingInfo;

public final class ReducerStatusHideAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NoiseReducerFragment owner;

    public ReducerStatusHideAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        // The tracker must be set, and a null one throws. Processing is cancelled before the
        // result view is hidden and the state is reset.
        AsyncValue<NRProcessingInfo> reducerProcessTracker = this.owner.getViewModel().reducerProcessTracker;
        if (reducerProcessTracker != null) {
            reducerProcessTracker.cancel();
            View view = this.owner.binding.reducerStatus.resultView;
            view.setVisibility(View.GONE);
            this.owner.getViewModel().resetProcessing(true);
            return kotlin.Unit.INSTANCE;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("reducerProcessTracker");
            throw null;
        }
    }
}
