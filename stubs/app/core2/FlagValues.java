package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): holds no values. */
public class FlagValues {
    public <T> T get(Flag<T> flag) {
        return null;
    }
}
