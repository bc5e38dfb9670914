package remote;

import com.google.firebase.remoteconfig.internal.a_2;

/** Stand-in for Remote Config's settings: the minimum interval between fetches, in seconds. */
public final class RemoteConfigSettings {
    public final long minimumFetchInterval;

    public RemoteConfigSettings(Builder builder, Object unused) {
        this.minimumFetchInterval = builder.minimumFetchInterval;
    }

    public static final class Builder {
        public long minimumFetchInterval = a_2.i;
    }
}
