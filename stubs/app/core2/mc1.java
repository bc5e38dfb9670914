package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): type only. */
public final class mc1 {
    public mc1(int value) {
    }
}
