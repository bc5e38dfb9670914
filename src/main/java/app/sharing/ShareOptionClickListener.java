/*
 * Relays a click on a share-option icon to the binder's onOptionClick, passing the model captured
 * at bind time; the clicked view itself is ignored.
 */
package app.sharing;

import android.view.View;

import converter.ShareOptionModel;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final ShareOptionBinder binder;
    public final ShareOptionModel target;

    public ShareOptionClickListener(
            ShareOptionBinder binder,
            ShareOptionModel target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        this.binder.onOptionClick
                .invoke(this.target);
    }
}
