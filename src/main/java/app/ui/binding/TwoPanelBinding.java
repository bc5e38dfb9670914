package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class TwoPanelBinding implements ViewBinding {
    public final LinearLayout leftPanel;
    public final LinearLayout root;
    public final LinearLayout rightPanel;

    /**
     * leftPanel is taken from btn1Root and rightPanel from btn2Root. btn2Root comes after the
     * second icon and label, not next to btn1Root.
     */
    public TwoPanelBinding(
            LinearLayout root,
            LinearLayout btn1Root,
            MaterialCardView btn1Card,
            ImageView btn1Icon,
            TextView btn1Label,
            ImageView btn2Icon,
            TextView btn2Label,
            LinearLayout btn2Root,
            MaterialCardView btn2Card) {
        this.root = root;
        this.leftPanel = btn1Root;
        this.rightPanel = btn2Root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
