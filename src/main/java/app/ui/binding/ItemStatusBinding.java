package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one status row. Callers attach the ConstraintLayout from getRoot, never one
 * of its children.
 */
public final class ItemStatusBinding implements ViewBinding {
    public final AppCompatImageView navigationIcon;
    public final AppCompatImageView proIcon;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * Arguments are positional. imageEnd (navigationIcon) comes before imageStart (proIcon), and both are the same type, so
     * swapping them compiles and swaps the icons.
     */
    public ItemStatusBinding(
            ConstraintLayout root,
            AppCompatImageView imageEnd,
            AppCompatImageView imageStart,
            TextView title,
            ConstraintLayout view) {
        this.root = root;
        this.navigationIcon = imageEnd;
        this.proIcon = imageStart;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
