package remoteconfig;

import com.google.firebase.remoteconfig.internal.a_2;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (no server is reached): it answers from the activated
 * values, else from the defaults the app sets, and a key without a value reads as 0 / false, as in
 * Remote Config. The fetch chain runs locally on the calling thread (there is no server to wait for).
 */
public final class RemoteConfigStore {
    public final Executor executor = Runnable::run;
    public final ConfigCache defaultConfigsCache = new ConfigCache();
    public final ConfigCache activatedConfigsCache = new ConfigCache();
    public final ConfigMetadata metadata = new ConfigMetadata();
    public final a_2 fetchHandler = new a_2(executor, new ConfigCache(), metadata);

    public long getLong(String key) {
        String value = getValue(key);
        try {
            return value != null ? Long.parseLong(value.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = getValue(key);
        return value != null && value.trim().matches("(?i)1|true|t|yes|y|on");
    }

    private String getValue(String key) {
        String value = activatedConfigsCache.getString(key);
        return value != null ? value : defaultConfigsCache.getString(key);
    }
}
