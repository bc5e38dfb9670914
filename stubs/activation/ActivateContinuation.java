package activation;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

import remoteconfig.RemoteConfigStore;

/**
 * Stand-in for Remote Config's activate step: fetched values newer than the activated ones become
 * the activated values (and leave the fetched cache); the task answers whether that happened.
 */
public final class ActivateContinuation implements SuccessContinuation<Void, Boolean> {
    private final RemoteConfigStore store;

    public ActivateContinuation(RemoteConfigStore store) {
        this.store = store;
    }

    @Override
    public Task<Boolean> then(Void unused) {
        ConfigSnapshot fetched = store.fetchHandler.e.peek();
        ConfigSnapshot activated = store.activatedConfigsCache.peek();
        if (fetched == null || (activated != null && !fetched.fetchTime.after(activated.fetchTime))) {
            return Tasks.forResult(false);
        }
        store.activatedConfigsCache.put(fetched);
        store.fetchHandler.e.clear();
        return Tasks.forResult(true);
    }
}
