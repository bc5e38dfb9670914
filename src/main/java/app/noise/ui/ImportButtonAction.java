package app.noise.ui;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AppContext;
import app.ui.dialog.ImportTypeSelectionDialog;

public final class ImportButtonAction extends bf.j_2 implements af.a_2 {
    public final NoiseReducerFragment owner;

    public ImportButtonAction(NoiseReducerFragment noiseReducerFragment) {
        super(0);
        this.owner = noiseReducerFragment;
    }

    @Override
    public final Object d() {
        FirebaseAnalytics firebaseAnalytics = AppContext.analytics;
        // Without analytics set, this throws and no dialog opens.
        if (firebaseAnalytics == null) {
            i8.m_2.u("analytics");
            throw null;
        } else {
            firebaseAnalytics.a("click", a1.e_2.e(new re.f_2<>("nr_import_btn", "nr_import_btn")));
            // Playback is paused before the import type dialog is shown. The dialog gets an empty
            // argument bundle.
            this.owner.pausePlayback();
            Bundle bundle = new Bundle();
            ImportTypeSelectionDialog importTypeSelectionDialog = new ImportTypeSelectionDialog();
            importTypeSelectionDialog.r0(bundle);
            importTypeSelectionDialog.A0(this.owner.A(), "TAG_X_IMPORT_TYPE");
            return re.j_2.a;
        }
    }
}
