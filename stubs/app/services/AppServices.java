package app.services;

/** Stand-in for a Mobile Ads SDK internal (not served): holds nothing. */
public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();
    public final java.util.concurrent.atomic.AtomicReference<Object> appInfo = new java.util.concurrent.atomic.AtomicReference<>();
}
