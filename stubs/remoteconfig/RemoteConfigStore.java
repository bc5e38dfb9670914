package remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Remote Config (no server is reached): it answers from the values the app
 * sets as defaults, and a key without a value reads as 0, as in Remote Config.
 */
public final class RemoteConfigStore {
    final Map<String, String> values = new ConcurrentHashMap<>();

    public long getLong(String key) {
        String value = values.get(key);
        try {
            return value != null ? Long.parseLong(value.trim()) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
