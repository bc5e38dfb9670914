package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

/** Stand-in for Remote Config's step after a fetch: the fetched values wait in the cache for activation. */
public final class FetchContinuations implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final FetchContinuations AFTER_FETCH = new FetchContinuations();

    @Override
    public Task<Void> then(ConfigSnapshot fetched) {
        return Tasks.forResult(null);
    }
}
