package n9;

/** Stand-in for the measurement SDK's shaded byte string (not served): size and byte at. */
public abstract class p6_2 {
    public abstract int h();

    public abstract byte f(int index);
}
