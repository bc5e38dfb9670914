package app.core2;

/** Stand-in for a Mobile Ads SDK internal (not served): type only. */
public class ClientSignal {
    public ClientSignal(TaskExecutor executor, android.content.Context context) {
    }
}
