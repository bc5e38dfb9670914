package app.settings;

import af.l_2;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.x0_2;

import app.sharing.AppPreferences;

import app.util.j_2;

import i8.m_2;

/**
 * Binds a tagged x0_2 to the boolean preference keyed by its tag's string.
 */
public final class PreferenceCheckBinder extends j_2 implements l_2 {

    public static final PreferenceCheckBinder INSTANCE = new PreferenceCheckBinder();

    public PreferenceCheckBinder() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        View view = (View) o;
        m_2.f(view, "it");
        // Untagged views and other view types are left untouched.
        if (view.getTag() != null && (view instanceof x0_2)) {
            AppPreferences appPreferences = AppPreferences.instance;
            x0_2 compoundButton = (x0_2) view;
            String tagKey = compoundButton.getTag().toString();
            m_2.f(tagKey, "toString");
            SharedPreferences preferences = AppPreferences.preferences;
            // Preferences must be initialised before binding, otherwise this throws.
            if (preferences == null) {
                m_2.u("preferences");
                throw null;
            }
            // Only stored keys change the checked state; an absent key keeps the layout's default
            // rather than forcing false.
            if (preferences.contains(tagKey)) {
                String key = compoundButton.getTag().toString();
                m_2.f(key, "key");
                SharedPreferences preferences2 = AppPreferences.preferences;
                if (preferences2 == null) {
                    m_2.u("preferences");
                    throw null;
                }
                boolean value = preferences2.getBoolean(key, false);
                compoundButton.setChecked(value);
            }

            // Attached after setChecked, so restoring the stored value is not written back.
            compoundButton.setOnCheckedChangeListener(new PreferenceCheckListener(view));
        }
        return re.j_2.a;
    }


}
