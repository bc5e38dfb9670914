package com.google.firebase.remoteconfig.internal;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import remoteconfig.ConfigCache;
import remoteconfig.ConfigMetadata;

/**
 * Stand-in for Remote Config's fetch handler (not served, no server): c is its
 * executor, e the cache of fetched values, g the metadata holding the settings, i the default
 * minimum fetch interval in seconds.
 */
public final class a_2 {
    public static final long i = TimeUnit.HOURS.toSeconds(12L);
    public final Executor c;
    public final ConfigCache e;
    public final ConfigMetadata g;

    public a_2(Executor executor, ConfigCache fetchedConfigs, ConfigMetadata metadata) {
        this.c = executor;
        this.e = fetchedConfigs;
        this.g = metadata;
    }
}
