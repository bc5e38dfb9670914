package app.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.x0_2;

import app.sharing.AppPreferences;

import i8.m_2;

/**
 * Saves each toggle under the view's tag string, the same key PreferenceCheckBinder reads.
 */
public final class PreferenceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final View view;

    public PreferenceCheckListener(View view) {
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPreferences appPreferences = AppPreferences.instance;
        String key = ((x0_2) view).getTag().toString();
        m_2.f(key, "key");
        SharedPreferences preferences = AppPreferences.preferences;
        if (preferences == null) {
            m_2.u("preferences");
            throw null;
        }
        SharedPreferences.Editor edit = preferences.edit();
        m_2.e(edit, "editor");
        edit.putBoolean(key, isChecked);
        // apply() writes asynchronously, so the toggle does not block on disk.
        edit.apply();
    }
}
