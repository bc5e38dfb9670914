package firebase;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase app container (outside code that is not served): it hands out one
 * instance of each component class the app asks for.
 */
public final class AppContainer {
    private static final AppContainer INSTANCE = new AppContainer();
    public final Components components = new Components();

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public void ensureNotDeleted() {
    }

    public static final class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            try {
                if (!instances.containsKey(type)) {
                    instances.put(type, type.getDeclaredConstructor().newInstance());
                }
                return type.cast(instances.get(type));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
