package app.core2;

/** Stand-in for a Mobile Ads SDK flag (not served): answers its default, off. */
public final class kt {
    public static final kt a = new kt();

    public Object g() {
        return Boolean.FALSE;
    }
}
