/*
 * Reads and writes a few app settings in a SharedPreferences object. That object must be assigned
 * to the static preferences field before any method runs; until then every method throws Kotlin's
 * uninitialized-property exception. Each Pair holds a key in first and its default in second, and
 * the getters fall back to that default when the key is absent. Setters edit and apply, so the new
 * value is visible in memory at once while the disk write happens later.
 */
package app.sharing;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.ui.RemoteConfigValues;

import app.util2.Pair;

public final class AppPreferences {

    public static final AppPreferences instance = new AppPreferences();
    public static SharedPreferences preferences;

    /**
     * Returns -1, the ratingFrequency default, until a value is stored under freq.rating.
     */
    public final int getRatingFrequency() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(
                    "freq.rating", ratingFrequency.second);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            // Unreachable, since the call above always throws; it only ends the branch for the
            // compiler.
            throw null;
        }
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public final int getSaveSuccessCount() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt
                    ("save_success.count", saveSuccessCount.second);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }

    public final void setHomeScreenType(int type) {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Only homeScreenType.first is used here; the pair's default, read from RemoteConfigValues
        // at class initialization, matters only to readers.
        editor.putInt(AppPreferences.homeScreenType.first, type);
        editor.apply();
    }

    public final void setNrInProgress(boolean inProgress) {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // This key and SUCCESS_SHOWN below are written as literals, without a Pair carrying a
        // default.
        editor.putBoolean("nr.in.progress", inProgress);
        editor.apply();
    }

    public static final Pair<String, Integer> saveSuccessCount =
            new Pair<>("save_success.count", 0);

    public static final Pair<String, Integer> ratingFrequency =
            new Pair<>("freq.rating", -1);

    public static final Pair<String, Integer> homeScreenType = new Pair<>(
                    "type.home.screen", RemoteConfigValues.INSTANCE.getDefaultHomePage());

    public final void setSuccessShown(boolean shown) {
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putBoolean("SUCCESS_SHOWN", shown);
        editor.apply();
    }
}
