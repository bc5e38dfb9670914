package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's AdListener (not served): its callbacks do nothing. */
public abstract class AdListener {
}
