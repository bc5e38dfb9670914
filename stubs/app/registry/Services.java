package app.registry;

/** Stand-in for a Mobile Ads SDK internal (not served): builds nothing. */
public final class Services {
    public static final Services INSTANCE = new Services();

    public Services get() {
        return this;
    }

    public Object build() {
        return null;
    }
}
