/*
 * Application startup stores the shared preferences for later readers, seeds remote config
 * defaults, then starts a remote config fetch and activation. It also records the analytics
 * instance, initializes ads and builds the dependency graph. The same object serves as the
 * AdProvider: it answers whether ads may show from the "can_show_ad" value and supplies ad unit
 * ids from string resources. Ad setup runs here directly, and InitAdsCallback, which repeats that
 * setup, is handed to the completion listener of the fetch chain. The static currentApplication is
 * assigned only as the last step of onCreate.
 */
package videoeditor.compressor.video;

import activation.ActivateContinuation;

import ads.AdManager;
import ads.AdProvider;

import analytics.AppContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import kotlin.collections.MapsKt;

import android.app.Application;

import callbacks.ConfigCallbacks;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import configdata.ConfigSnapshot;

import continuations.FetchContinuations;

import devs.noise_reducer.audio_video.R;

import di.AppGraph;
import di.AppGraphImpl;
import di.AppModule;

import fetching.FetchContinuation;

import kotlin.jvm.functions.Function0;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.sharing.AppPreferences;

import remote.RemoteConfigSettings;
import remoteconfig.RemoteConfigStore;
import remote.SettingsApplier;

import converter.StoragePaths;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.tasks.Tasks;

import app.ui.RemoteConfigFetchListener;
import app.ui.RemoteConfigValues;

import kotlin.Pair;
import kotlin.Unit;

public final class MApplication extends Application implements AdProvider {
    /**
     * Static handle to the running instance; it stays null until onCreate reaches its final step.
     */
    public static MApplication currentApplication;
    public AppGraph appGraph;

    @Override
    public boolean isEnabled() {
        // Until fetched values are activated, this reads the seeded default, which is true.
        return RemoteConfigValues.remoteConfig.getBoolean("can_show_ad");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before anything reads AppPreferences.preferences, because the activities
        // throw an uninitialized-property error while it is still null.
        SharedPreferences sharedPreferences = getSharedPreferences("SpinKotlin", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(NAME, MODE)");
        AppPreferences.preferences = sharedPreferences;
        // Wraps ad setup as a no-argument function so it can be handed to the fetch completion
        // listener.
        final class InitAdsCallback extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                MApplication application = MApplication.this;
                AdManager.initialize(application, application);
                return Unit.INSTANCE;
            }

            public InitAdsCallback() {
                super(0);
            }
        }
        InitAdsCallback initAdsCallback = new InitAdsCallback();
        RemoteConfigStore remoteConfig = RemoteConfigValues.remoteConfig;
        Pair[] defaults = new Pair[9];
        defaults[0] = new Pair<>("interstitial_frequency", 4);
        defaults[1] = new Pair<>("min_app_version", 12);
        defaults[2] = new Pair<>("rating_frequency", 2);
        defaults[3] = new Pair<>("can_show_ad", true);
        defaults[4] = new Pair<>("show_home_screen", false);
        defaults[5] = new Pair<>("default_home_page", 1);
        defaults[6] = new Pair<>("show_ad_after_file_select", false);
        defaults[7] = new Pair<>("show_ad_on_on_dismiss_btn", true);
        defaults[8] = new Pair<>("ad_show_dialog_duration", 1500);
        // The LinkedHashMap keeps keys in insertion order, though the copy below goes into an
        // unordered HashMap.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(9));
        MapsKt.putAll(map, defaults);
        Objects.requireNonNull(remoteConfig);
        // Remote config defaults are stored as strings
        HashMap stringDefaults = new HashMap<>();
        // Each value is turned into its string form, e.g. 4 becomes "4" and true becomes "true".
        // Byte arrays are decoded as text with the platform default charset instead of being
        // printed as an array reference.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            boolean isBytes = value instanceof byte[];
            String key = (String) entry.getKey();
            if (isBytes) {
                stringDefaults.put(key, new String((byte[]) value));
                continue;
            }
            stringDefaults.put(key, value.toString());
        }
        applyDefaults: {
            ConfigSnapshot container;
            try {
                Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                JSONObject jsonDefaults = new JSONObject(stringDefaults);
                container = new ConfigSnapshot(jsonDefaults, fetchTime, array, object);
            } catch (JSONException exception) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
                Tasks.forResult(null);
                break applyDefaults;
            }
            remoteConfig.defaultConfigsCache.put(container).onSuccessTask(ConfigCallbacks.AFTER_DEFAULTS);
        }
        RemoteConfigStore fetchingConfig = RemoteConfigValues.remoteConfig;
        RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
        // Six hours is 21600 seconds, which passes the non-negative check below.
        long toSeconds = TimeUnit.HOURS.toSeconds(6L);
        if (toSeconds < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + toSeconds + " is an invalid argument");
        }
        settingsBuilder.minimumFetchInterval = toSeconds;
        RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder, null);
        // The settings are applied on the remote config executor, not on the calling thread.
        Tasks.call(fetchingConfig.executor, new SettingsApplier(fetchingConfig, settings));
        // Fetches and activates the remote values, then initializes the ads
        com.google.firebase.remoteconfig.internal.a_2 fetchHandler = fetchingConfig.fetchHandler;
        // The stored minimum fetch interval, read with a fallback value, is passed into the fetch
        // continuation.
        long minimumFetchInterval = fetchHandler.g.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.a_2.i);
        // Fetch, the post-fetch step and activation run in sequence, each only after the previous
        // one succeeds. The listener built around initAdsCallback is attached for completion,
        // whether the chain succeeds or fails.
        fetchHandler.e.get().continueWithTask(fetchHandler.c, new FetchContinuation(fetchHandler, minimumFetchInterval))
                .onSuccessTask(FetchContinuations.AFTER_FETCH)
                .onSuccessTask(fetchingConfig.executor, new ActivateContinuation(fetchingConfig))
                .addOnCompleteListener(new RemoteConfigFetchListener<>(initAdsCallback));
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "FirebaseAnalytics.getInstance(mApplication)");
        AppContext.analytics = instance;
        // Ads are initialized here too, without waiting for the fetch chain.
        AdManager.initialize(this, this);
        AppModule appModule = new AppModule(this, new StoragePaths(this));
        this.appGraph = new AppGraphImpl(appModule, null);
        MApplication.currentApplication = this;
    }

    @Override
    public String getBannerAdUnitId() {
        String bannerId = this.getResources().getString(R.string.admob_banner);
        Intrinsics.checkNotNullExpressionValue(bannerId, "resources.getString(devs\u2026ob.R.string.admob_banner)");
        return bannerId;
    }

    public String getInterstitialAdUnitId() {
        String interstitialId = this.getResources().getString(R.string.admob_interstitial);
        Intrinsics.checkNotNullExpressionValue(interstitialId, "resources.getString(devs\u2026tring.admob_interstitial)");
        return interstitialId;
    }
}
