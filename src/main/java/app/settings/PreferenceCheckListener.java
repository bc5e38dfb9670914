/*
 * Writes a switch's checked state to shared preferences, using the tag of the view passed at
 * construction as the key.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.sharing.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final View view;

    public PreferenceCheckListener(View view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The key comes from the stored view, not from buttonView, and the cast fails unless that
        // view is a SwitchCompat.
        String key = ((SwitchCompat) view).getTag().toString();
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences preferences = AppPreferences.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putBoolean(key, isChecked);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        edit.apply();
    }
}
