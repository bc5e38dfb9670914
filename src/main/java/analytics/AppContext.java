package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's analytics, set once by MApplication.onCreate and read wherever an event is logged. */
public final class AppContext {
    public static FirebaseAnalytics analytics;
}
