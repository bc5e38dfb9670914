/*
 * Click handler for the import button. It logs a "click" analytics event, pauses the owner
 * fragment's playback, then opens the import type selection dialog as a child of that fragment.
 */
package app.noise.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AppContext;
import app.ui.dialog.ImportTypeSelectionDialog;

public final class ImportButtonAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final NoiseReducerFragment owner;

    public ImportButtonAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        FirebaseAnalytics firebaseAnalytics = AppContext.analytics;
        // The analytics field must be set before any click; when it is null the helper throws, so
        // no event is logged and no dialog opens.
        if (firebaseAnalytics == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("analytics");
            throw null;
        } else {
            firebaseAnalytics.logEvent("click", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("nr_import_btn", "nr_import_btn")));
            this.owner.pausePlayback();
            Bundle bundle = new Bundle();
            ImportTypeSelectionDialog importTypeSelectionDialog = new ImportTypeSelectionDialog();
            importTypeSelectionDialog.setArguments(bundle);
            // The argument bundle is empty, and the tag lets the child fragment manager find this
            // dialog again.
            importTypeSelectionDialog.show(this.owner.getChildFragmentManager(), "TAG_X_IMPORT_TYPE");
            return kotlin.Unit.INSTANCE;
        }
    }
}
