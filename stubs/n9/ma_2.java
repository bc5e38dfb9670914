package n9;

/** Stand-in for a Firebase measurement flag (not served): answers its default, 0. */
public final class ma_2 {
    public static final ma_2 w = new ma_2();

    public ma_2 zza() {
        return this;
    }

    public long D() {
        return 0L;
    }
}
