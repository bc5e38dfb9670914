package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): provides nothing. */
public class EventSettingsFactory implements ValueProvider<EventSettings> {
    @Override
    public EventSettings get() {
        return null;
    }
}
