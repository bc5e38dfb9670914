package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): plain defaults. */
public class RootComponent {
    public ValueProvider<android.content.Context> contextProvider;
    public ValueProvider<java.util.concurrent.ScheduledExecutorService> scheduledExecutorProvider;
    public ValueProvider<AdVersionInfo> versionInfoProvider;
}
