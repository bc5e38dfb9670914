/*
 * Passes each ConverterInfo the observer receives to the owning ConverterProgressDialog's
 * updateState.
 */
package app.ui.dialog;

import androidx.lifecycle.Observer;
import converter.ConverterInfo;

public final class ConversionStatusObserver<T> implements Observer {
    public final ConverterProgressDialog owner;

    public ConversionStatusObserver(ConverterProgressDialog converterProgressDialog) {
        owner = converterProgressDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        ConverterInfo info = (ConverterInfo) obj;
        // checkNotNullParameter throws on a null value, so updateState never receives null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "it");
        owner.updateState(info);
    }
}
