/*
 * Builds, once at class load, a bd.h_2 holding a map from three classes to their adapter
 * singletons, a second map and the bd.g_2.a fallback. Subclasses supply an md.b_2 through
 * getComponent.
 */
package app.store;

import java.util.HashMap;
import java.util.Map;

public abstract class ComponentRegistry {
    public static final bd.h_2 components;

    static {
        Map adapters = new HashMap<>();
        // Every remove below targets this map while it is still empty, so it is passed on empty.
        Map removedAdapters = new HashMap<>();
        bd.g_2 fallback = bd.g_2.a;
        adapters.put(ComponentRegistry.class, ComponentAdapter.INSTANCE);
        removedAdapters.remove(ComponentRegistry.class);
        adapters.put(md.b_2.class, ComponentDescriptor.INSTANCE);
        removedAdapters.remove(md.b_2.class);
        adapters.put(md.a_2.class, ComponentDescriptorBase.INSTANCE);
        removedAdapters.remove(md.a_2.class);
        // Both maps are copied into new HashMaps before being handed to bd.h_2.
        components = new bd.h_2(new HashMap<>(adapters), new HashMap<>(removedAdapters), fallback);
    }

    public abstract md.b_2 getComponent();
}
