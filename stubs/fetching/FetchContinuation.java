package fetching;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.a_2;

import configdata.ConfigSnapshot;

/**
 * Stand-in for Remote Config's fetch step (no server): whether or not the cached fetch is older
 * than the minimum interval, nothing newer can come, so the fetch answers with the values last
 * stored in the handler's fetched cache (none until something stores them).
 */
public final class FetchContinuation implements Continuation<ConfigSnapshot, Task<ConfigSnapshot>> {
    private final a_2 handler;
    private final long minimumFetchInterval;

    public FetchContinuation(a_2 handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public Task<ConfigSnapshot> then(Task<ConfigSnapshot> cached) {
        if (!cached.isSuccessful()) {
            return Tasks.forException(cached.getException());
        }
        return Tasks.forResult(cached.getResult());
    }
}
