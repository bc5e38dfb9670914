package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): type only. */
public class EventRecord {
    public EventRecord(long timestamp, String requestId, String request, int mode) {
    }
}
