package app.core2;

import android.content.Context;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class ContextModule implements ValueProvider<Context> {
    public Context provideContext() {
        return null;
    }

    @Override
    public Context get() {
        return null;
    }
}
