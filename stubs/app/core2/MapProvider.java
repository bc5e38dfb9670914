package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): provides nothing. */
public final class MapProvider implements ValueProvider {
    public MapProvider(Object... dependencies) {
    }

    @Override
    public Object get() {
        return null;
    }
}
