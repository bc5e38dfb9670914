package app.settings;

import android.content.Context;
import android.view.View;

import app.util.AppUtils;

import i8.m_2;

public final class RateAppClickListener implements View.OnClickListener {

    public static final RateAppClickListener INSTANCE = new RateAppClickListener();


    /**
     * Uses the clicked view's context, so the shared instance holds no activity.
     */
    @Override
    public final void onClick(View view) {
        m_2.e(view, "it");
        Context context = view.getContext();
        m_2.e(context, "it.context");
        AppUtils.openPlayStoreListing(context);
    }
}
