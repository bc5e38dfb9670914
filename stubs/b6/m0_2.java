package b6;

/** Stand-in for an unidentified listener with one call. */
public interface m0_2 {
    void h();
}
