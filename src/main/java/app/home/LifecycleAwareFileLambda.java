package app.home;

import androidx.fragment.app.d0_2;
import androidx.lifecycle.Lifecycle;

import functions.Function1;

import helpers.Checks;

import model.FileModel;

import app.util2.Unit;

import app.util.Lambda;

/**
 * Despite its name, the activity field holds the owning MediaSelectionFragment.
 */
public final class LifecycleAwareFileLambda extends Lambda implements Function1 {
    public final MediaSelectionFragment activity;

    public LifecycleAwareFileLambda(MediaSelectionFragment fragment) {
        super(1);
        this.activity = fragment;
    }

    @Override
    public Object invoke(Object value) {
        FileModel fileModel2 = (FileModel) value;
        Checks.checkNotNullParameter(fileModel2, "file");
        androidx.lifecycle.q_2 lifecycle = this.activity.i0;
        Checks.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Acts only in STARTED or RESUMED. In any earlier state the file is dropped and no
        // listener is told.
        if (lifecycle.c.compareTo(Lifecycle.State.STARTED) >= 0) {
            MediaSelectionFragment fragment = this.activity;
            int i2 = MediaSelectionFragment.DEFAULT_FLAG;
            d0_2 G = fragment.G();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(G);
            transaction.m(fragment);
            transaction.i();
            // As in ItemClickListener, listeners are told only after the transaction is committed.
            fragment.forEachListener(new NotifyFileSelectedLambda(fileModel2));
        }
        return Unit.INSTANCE;
    }
}
