package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/** What the app keeps for all its parts: the analytics instance that MApplication.onCreate sets. */
public final class AppContext {
    public static FirebaseAnalytics analytics;
}
