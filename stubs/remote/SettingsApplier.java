package remote;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfigStore;

/** Stand-in for Remote Config's settings step: it stores the settings in the store's metadata. */
public final class SettingsApplier implements Callable<Void> {
    private final RemoteConfigStore store;
    private final RemoteConfigSettings settings;

    public SettingsApplier(RemoteConfigStore store, RemoteConfigSettings settings) {
        this.store = store;
        this.settings = settings;
    }

    @Override
    public Void call() {
        store.metadata.a.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval);
        return null;
    }
}
