package b6;

/** Stand-in for an unidentified listener with one call (obfuscated b6.m0_2). */
public interface m0_2 {
    void h();
}
