/*
 * Binds each tagged switch to a boolean preference. The view's tag string is the preference key.
 * The switch's state is loaded from the shared preferences, and a PreferenceCheckListener is
 * attached to write changes back under the same key.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.sharing.AppPreferences;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds a tagged SwitchCompat to the boolean preference keyed by its tag's string.
 */
public final class PreferenceCheckBinder extends Lambda implements Function1 {

    /**
     * Holds no state, so the single instance can be passed to view walkers directly.
     */
    public static final PreferenceCheckBinder INSTANCE = new PreferenceCheckBinder();

    public PreferenceCheckBinder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        // Untagged views and views that are not SwitchCompat are left unchanged, and Unit is still
        // returned.
        if (view.getTag() != null && (view instanceof SwitchCompat)) {
            SwitchCompat compoundButton = (SwitchCompat) view;
            String tagKey = compoundButton.getTag().toString();
            Intrinsics.checkNotNullParameter(tagKey, "toString");
            SharedPreferences preferences = AppPreferences.preferences;
            // If the shared preferences have not been assigned yet, this throws
            // UninitializedPropertyAccessException instead of skipping the switch.
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // The checked state is set only when the key is already stored; otherwise the switch
            // keeps its layout default.
            if (preferences.contains(tagKey)) {
                String key = compoundButton.getTag().toString();
                Intrinsics.checkNotNullParameter(key, "key");
                SharedPreferences storedPreferences = AppPreferences.preferences;
                if (storedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                boolean value = storedPreferences.getBoolean(key, false);
                compoundButton.setChecked(value);
            }

            // The listener is attached even when the key is absent, so the first toggle creates
            // the entry.
            compoundButton.setOnCheckedChangeListener(new PreferenceCheckListener(view));
        }
        return kotlin.Unit.INSTANCE;
    }


}
