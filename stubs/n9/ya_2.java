package n9;

/** Stand-in for a measurement SDK flag holder (not served): plain, no value. */
public final class ya_2 {
    public static final ya_2 w = new ya_2();

    public ya_2 zza() {
        return this;
    }

    public Object a() {
        return null;
    }
}
