/*
 * Holds a ConstraintLayout root with two AppCompatImageViews and a title TextView.
 * ProfileScreenBinding uses it as its toolbar field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemStatusBinding implements ViewBinding {
    public final AppCompatImageView navigationIcon;
    public final AppCompatImageView proIcon;
    public final ConstraintLayout root;
    public final TextView title;

    /**
     * navigationIcon and proIcon share a type, so swapping them in a call still compiles. The
     * trailing ConstraintLayout argument is separate from root.
     */
    public ItemStatusBinding(
            ConstraintLayout root,
            AppCompatImageView navigationIcon,
            AppCompatImageView proIcon,
            TextView title,
            ConstraintLayout view) {
        this.root = root;
        this.navigationIcon = navigationIcon;
        this.proIcon = proIcon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
