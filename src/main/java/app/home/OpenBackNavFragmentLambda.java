/*
 * Shared callback that takes a ProgressDialogController. It creates a new AudioRecorderFragment
 * with its back_nav_enable argument set to true and hands it to the controller's showProgress. A
 * fresh fragment and bundle are built on every call.
 */
package app.home;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ProgressDialogController;

import app.audio.recorder.AudioRecorderFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OpenBackNavFragmentLambda extends Lambda implements Function1 {
    public static final OpenBackNavFragmentLambda INSTANCE = new OpenBackNavFragmentLambda();

    public OpenBackNavFragmentLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ProgressDialogController controller = (ProgressDialogController) value;
        Intrinsics.checkNotNullParameter(controller, "it");
        AudioRecorderFragment.Companion companion = AudioRecorderFragment.Companion;
        Bundle bundle = new Bundle();
        bundle.putBoolean("back_nav_enable", true);
        androidx.fragment.app.Fragment audioRecorderFragment = new AudioRecorderFragment();
        // The arguments are attached right after construction, before the fragment reaches the
        // controller.
        audioRecorderFragment.setArguments(bundle);
        ProgressDialogController.DefaultImpls.showProgress$default(controller, audioRecorderFragment, false, 2, null);
        return Unit.INSTANCE;
    }
}
