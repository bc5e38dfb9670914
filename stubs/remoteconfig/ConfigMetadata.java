package remoteconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Remote Config's metadata client: the config settings, kept in memory in `a`. */
public final class ConfigMetadata {
    public final Values a = new Values();

    public static final class Values {
        private final Map<String, Long> longs = new ConcurrentHashMap<>();

        public long getLong(String key, long defaultValue) {
            Long value = longs.get(key);
            return value != null ? value : defaultValue;
        }

        public void putLong(String key, long value) {
            longs.put(key, value);
        }
    }
}
