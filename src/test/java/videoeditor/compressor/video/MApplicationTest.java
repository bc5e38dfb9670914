/*
 * Checks how MApplication starts up: before any fetch it answers from remote-config defaults, and
 * a fetched snapshot is activated later by work that onCreate posts to the main looper. Once
 * activation has run, ads are set up again. The activated cache is static, so it is cleared after
 * each test.
 */
package videoeditor.compressor.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdManager;
import analytics.AppContext;
import app.sharing.AppPreferences;
import app.ui.RemoteConfigValues;
import configdata.ConfigSnapshot;

@RunWith(RobolectricTestRunner.class)
public class MApplicationTest {
    @After
    public void forgetActivatedValues() {
        // Activation keeps a snapshot only if it is newer than the activated one, so values left
        // here would change what later tests see.
        RemoteConfigValues.remoteConfig.activatedConfigsCache.clear();
    }

    @Test
    public void startAnswersDefaultsThenActivatesFetchedValuesAndInitialisesAdsAgain() throws Exception {
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        // Runs the work that the first onCreate posted, so the checks below see its results.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(app, MApplication.currentApplication);
        assertNotNull(AppPreferences.preferences);
        assertNotNull(AppContext.analytics);
        assertEquals(1, RemoteConfigValues.getDefaultHomePage());
        assertFalse(RemoteConfigValues.isAppVersionSupported());
        assertTrue(AdManager.instance.isAdTypeEnabled(1));

        // values the last fetch left (no server) are activated by the chain that onCreate starts
        JSONObject fetched = new JSONObject().put("min_app_version", "40").put("can_show_ad", "false");
        // ActivateContinuation takes this snapshot only when its fetch time is after the activated
        // one. A fresh Date makes it win.
        RemoteConfigValues.remoteConfig.fetchHandler.e.put(new ConfigSnapshot(fetched, new Date(), new JSONArray(), new JSONObject()));
        app.onCreate();
        // Activation has not run yet, because it waits on the main looper.
        assertFalse(RemoteConfigValues.isAppVersionSupported());
        // Clearing the instance means a non-null AdManager below can only come from the activation
        // chain setting up ads again.
        AdManager.instance = null;
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(RemoteConfigValues.isAppVersionSupported());
        // The fetched JSON has no key for the home page, so the default stays in force.
        assertEquals(1, RemoteConfigValues.getDefaultHomePage());
        assertSame(app, AdManager.instance.provider);
        assertFalse(AdManager.instance.isAdTypeEnabled(1));
    }
}
