package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): provides nothing. */
public final class EnvelopeFactory implements ValueProvider {
    public EnvelopeFactory(Object... dependencies) {
    }

    @Override
    public Object get() {
        return null;
    }
}
