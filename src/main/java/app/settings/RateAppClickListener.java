/*
 * Handles a click by opening the app's store listing from the clicked view's context through
 * AppUtils.
 */
package app.settings;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {

    /**
     * Holds no state, so a single shared instance is used.
     */
    public static final RateAppClickListener INSTANCE = new RateAppClickListener();


    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        AppUtils.openPlayStoreListing(context);
    }
}
