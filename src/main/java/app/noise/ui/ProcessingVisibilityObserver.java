package app.noise.ui;

import android.view.View;

import androidx.lifecycle.w;

import app.ui.binding.ProfileScreenBinding;

public final class ProcessingVisibilityObserver<T> implements w {
    public final NoiseReducerFragment owner;

    public ProcessingVisibilityObserver(NoiseReducerFragment noiseReducerFragment) {
        this.owner = noiseReducerFragment;
    }

    @Override
    public final void a(Object o) {
        Boolean isReady = (Boolean) o;
        View processingView = ((ProfileScreenBinding) this.owner.binding).processingView;
        // A null value throws on unboxing. True shows the processing view and false hides it.
        processingView.setVisibility(isReady.booleanValue() ? 0 : 8);
    }
}
