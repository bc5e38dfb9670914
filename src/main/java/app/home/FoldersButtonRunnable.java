package app.home;

import android.view.View;

import binding.Binding;

import app.ui.binding.MainScreenBinding;

import devs.core.BaseFragment;

import helpers.Checks;

import java.util.Objects;

import settings.AppFlags;

/**
 * Runs against the owning fragment's binding once it is posted.
 */
public final class FoldersButtonRunnable implements Runnable {
    public final View view;
    public final FoldersButtonLayoutCallback owner;

    public FoldersButtonRunnable(View view, FoldersButtonLayoutCallback owner) {
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        BaseFragment fragment = this.owner.this$0;
        Binding binding = fragment.binding;
        // The binding must still be set when this runs, and a null binding throws here.
        Checks.checkNotNull(binding);
        Checks.checkNotNullExpressionValue(((MainScreenBinding) binding).foldersButton, "binding.foldersButton");
        int flag = AppFlags.flag;
        int i3 = MediaSelectionFragment.DEFAULT_FLAG;
        Objects.requireNonNull(fragment);
    }
}
