package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): a pending task, type only. */
public class iz1 {
}
