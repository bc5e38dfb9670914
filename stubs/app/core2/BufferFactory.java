package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): provides nothing. */
public final class BufferFactory implements ValueProvider {
    public BufferFactory(Object... dependencies) {
    }

    @Override
    public Object get() {
        return null;
    }
}
