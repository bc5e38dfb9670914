package app.core2;

/** Stand-in for ExoPlayer's AnalyticsListener.EventTime under the name DeferredCall uses: type only. */
public class EventContext {
}
