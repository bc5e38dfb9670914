package c8;

/** Stand-in for the Mobile Ads SDK's AdListener (not served): its callbacks do nothing. */
public abstract class c_2 {
}
