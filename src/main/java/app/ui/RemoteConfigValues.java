/*
 * Static accessors over the default remote-config store, which the static initializer takes once
 * from the app container's config component when the class is first used.
 */
package app.ui;

import firebase.AppContainer;

import kotlin.jvm.internal.Intrinsics;

import remoteconfig.ConfigComponent;
import remoteconfig.RemoteConfigStore;

public final class RemoteConfigValues {

    public static final RemoteConfigValues INSTANCE = null;


    static {

        AppContainer app = AppContainer.getInstance();
        app.ensureNotDeleted();
        RemoteConfigStore config = ((ConfigComponent) app.components.get(ConfigComponent.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(config, "FirebaseRemoteConfig.getInstance()");
        remoteConfig = config;
    }

    public static final boolean isAppVersionSupported() {

        boolean result;
        // The long is narrowed to int before the comparison, so a configured 40 gives true and 35
        // or below gives false.
        result = (int) RemoteConfigValues.remoteConfig.getLong("min_app_version") > 35;

        return result;
    }

    public static final int getDefaultHomePage() {
        return (int) RemoteConfigValues.remoteConfig.getLong("default_home_page");
    }

    public static final RemoteConfigStore remoteConfig;
}
