/*
 * Callback that receives a selected FileModel for a MediaSelectionFragment. When the fragment is
 * at least started, it removes the fragment and passes the file to each listener through
 * NotifyFileSelectedLambda. Otherwise the file is dropped. It returns Unit in both cases.
 */
package app.home;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.FileModel;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LifecycleAwareFileLambda extends Lambda implements Function1 {
    public final MediaSelectionFragment activity;

    public LifecycleAwareFileLambda(MediaSelectionFragment fragment) {
        super(1);
        this.activity = fragment;
    }

    @Override
    public Object invoke(Object value) {
        FileModel file = (FileModel) value;
        Intrinsics.checkNotNullParameter(file, "file");
        Lifecycle lifecycle = this.activity.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        // Only STARTED or RESUMED passes this check. A selection that arrives while the fragment
        // is created but not started, or already destroyed, is ignored, and no transaction is
        // committed.
        if (lifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            MediaSelectionFragment fragment = this.activity;
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
            fragment.forEachListener(new NotifyFileSelectedLambda(file));
        }
        return Unit.INSTANCE;
    }
}
