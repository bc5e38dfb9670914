/*
 * Observer that shows the processing view while the posted Boolean is true and hides it otherwise.
 */
package app.noise.ui;

import android.view.View;

import androidx.lifecycle.Observer;


public final class ProcessingVisibilityObserver<T> implements Observer {
    public final NoiseReducerFragment owner;

    public ProcessingVisibilityObserver(NoiseReducerFragment noiseReducerFragment) {
        this.owner = noiseReducerFragment;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean isDenoising = (Boolean) o;
        View processingView = this.owner.binding.processingView;
        // The value is unboxed here, so a null value throws.
        processingView.setVisibility(isDenoising.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
