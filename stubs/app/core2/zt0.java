package app.core2;

/** Stand-in for a Mobile Ads state holder (not served): type only. */
public class zt0 {
}
