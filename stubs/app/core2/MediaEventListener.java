package app.core2;

/** Stand-in for ExoPlayer's AnalyticsListener in the shape DeferredCall calls. */
public interface MediaEventListener {
    void onOutputRendered(EventContext session, Object output, long timestamp);
}
