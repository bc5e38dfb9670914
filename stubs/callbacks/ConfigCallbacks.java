package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

/** Stand-in for Remote Config's step after the defaults are stored: it ends the task with no value. */
public final class ConfigCallbacks implements SuccessContinuation<ConfigSnapshot, Void> {
    public static final ConfigCallbacks AFTER_DEFAULTS = new ConfigCallbacks();

    @Override
    public Task<Void> then(ConfigSnapshot stored) {
        return Tasks.forResult(null);
    }
}
