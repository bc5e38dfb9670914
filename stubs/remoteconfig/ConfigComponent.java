package remoteconfig;

/** Stand-in for Firebase Remote Config's component: it holds the one local config store. */
public final class ConfigComponent {
    private final RemoteConfigStore store = new RemoteConfigStore();

    public RemoteConfigStore getDefault() {
        return store;
    }
}
