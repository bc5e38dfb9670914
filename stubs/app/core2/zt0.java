package app.core2;

/** Stand-in for a Mobile Ads state holder (obfuscated zt0; not served): type only. */
public class zt0 {
}
