package tasks;

import app.core2.ValueProvider;

/** Stand-in for a Mobile Ads SDK internal (not served): provides nothing. */
public final class TimeoutFactory implements ValueProvider {
    public TimeoutFactory(Object... dependencies) {
    }

    @Override
    public Object get() {
        return null;
    }
}
