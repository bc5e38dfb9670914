package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigSnapshot;

/** Stand-in for Remote Config's config cache: it keeps one snapshot of values in memory. */
public final class ConfigCache {
    private volatile ConfigSnapshot snapshot;

    public Task<ConfigSnapshot> get() {
        return Tasks.forResult(snapshot);
    }

    /**
     * Only sets the field, unlike Remote Config, whose cache also writes to file.
     */
    public Task<ConfigSnapshot> put(ConfigSnapshot snapshot) {
        this.snapshot = snapshot;
        return Tasks.forResult(snapshot);
    }

    public ConfigSnapshot peek() {
        return snapshot;
    }

    public void clear() {
        snapshot = null;
    }

    String getString(String key) {
        ConfigSnapshot current = snapshot;
        return current != null && current.configs.has(key) ? current.configs.optString(key) : null;
    }
}
