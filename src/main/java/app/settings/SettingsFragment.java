package app.settings;

import af.l_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.z_2;

import app.clicks.ClickExtensions;
import app.navigation.FragmentExtensions;
import app.onboarding.HomeStyleFragment;
import app.sharing.AppPreferences;
import app.ui.binding.FragmentSettingsBinding;

import app.util.j_2;

import devs.core.BaseFragment;

import i8.m_2;

public final class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements HomeStyleFragment.Listener {
    @Override
    public void selectMode(int i10) {
        AppPreferences appPreferences = AppPreferences.instance;
        int mode;
        // Clamp to the two supported modes, so -3 becomes 0 and 5 becomes 1.
        if (i10 < 0) {
            mode = 0;
        } else {
            mode = i10 > 1 ? 1 : i10;
        }
        appPreferences.setHomeScreenType(mode);
        ComponentActivity activity = z();
        if (activity != null) {
            Intent intent = activity.getIntent();
            m_2.e(intent, "it.intent");
            // Finishes the activity, then passes its original intent on with the host context.
            activity.finish();
            z_2 fragment1 = this.N;
            // A detached fragment throws here, after finish() has already run.
            if (fragment1 == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            Context hostContext = fragment1.w;
            Object context = f1.a_2.a;
            f1.a_2.a_3.b(hostContext, intent, null);
        }
    }

    @Override
    public void onViewReady(Bundle bundle) {

        ImageButton imageButton = binding.backBtn;
        m_2.e(imageButton, "binding.backBtn");
        // Back button forwards to the activity's back handling and does nothing once detached.
        final class BackAction extends j_2 implements af.a_2 {
            @Override
            public Object d() {
                ComponentActivity activity = SettingsFragment.this.z();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return re.j_2.a;
            }

            BackAction() {
                super(0);
            }
        }
        ClickExtensions.setOnClick(imageButton, new BackAction());
        binding.clearCacheBtn.setOnClickListener(NoOpClickListener.INSTANCE);
        ViewGroup tvGroup = binding.settingsLayout;
        // Visits every leaf view under settingsLayout; the binder acts only on tagged x0_2 views.
        forEachLeafView(tvGroup, PreferenceCheckBinder.INSTANCE);
        binding.rateUsRow.setOnClickListener(RateAppClickListener.INSTANCE);
        binding.contactUsRow.setOnClickListener(FeedbackEmailClickListener.INSTANCE);
        binding.homeScreenStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsFragment settingsFragment = SettingsFragment.this;
                HomeStyleFragment homeStyleFragment1 = new HomeStyleFragment();
                FrameLayout frame = SettingsFragment.this.binding.frameContainer;
                m_2.e(frame, "binding.frameContainer");
                FragmentExtensions.showFragment(settingsFragment, homeStyleFragment1, frame.getId(), false, 0, 0, 0, 0, 124);
            }
        });
    }


    public SettingsFragment() {
        super(SettingsBindingInflater.INSTANCE);
    }

    /**
     * Depth-first. Groups are only recursed into and never passed to function1, and null children
     * are skipped.
     */
    public final void forEachLeafView(ViewGroup root, l_2<? super View, re.j_2> function1) {
        m_2.d(root);
        int childCount = root.getChildCount();
        for (int index = 0; index < childCount; ++index) {
            View v = root.getChildAt(index);
            if (v instanceof ViewGroup) forEachLeafView((ViewGroup) v, function1);
            else if (v != null) function1.a(v);
        }
    }
}
