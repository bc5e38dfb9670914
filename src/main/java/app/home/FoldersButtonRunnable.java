/*
 * Runnable that fetches the owning fragment's view binding when run. It checks that the binding
 * and its foldersButton are both present and throws if either is null.
 */
package app.home;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.MainScreenBinding;

import app.base.BaseListFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;


public final class FoldersButtonRunnable implements Runnable {
    public final View view;
    public final MediaSelectionFragment owner;

    public FoldersButtonRunnable(View view, MediaSelectionFragment owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BaseListFragment fragment = this.owner;
        ViewBinding binding = fragment.getBinding();
        Intrinsics.checkNotNull(binding);
        // The cast requires the owner's binding to be a MainScreenBinding; any other binding type
        // fails here with a ClassCastException.
        Intrinsics.checkNotNullExpressionValue(((MainScreenBinding) binding).foldersButton, "binding.foldersButton");
        Objects.requireNonNull(fragment);
    }
}
