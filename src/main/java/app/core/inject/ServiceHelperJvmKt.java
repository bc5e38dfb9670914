package app.core.inject;

import android.app.Service;

import di.AppGraphImpl;

/** Finds the app's dependency container for a service. */
public final class ServiceHelperJvmKt {
    public static Object getComponent(Service service) {
        return AppGraphImpl.of(service.getApplication());
    }
}
