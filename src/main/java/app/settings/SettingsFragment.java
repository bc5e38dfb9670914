/*
 * Runs the settings screen. The view binding comes from SettingsBindingInflater, and onViewReady
 * wires the back button, cache clearing, rating, feedback and home-style rows. It also binds every
 * tagged switch under the settings layout to a preference. Choosing a home style opens
 * HomeStylePageFragment in frameContainer. That fragment reports back through onHomeStyleChosen,
 * which stores the clamped style and restarts the activity with its original intent.
 */
package app.settings;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import app.clicks.ClickExtensions;
import app.navigation.FragmentExtensions;
import app.onboarding.HomeStylePageFragment;
import app.sharing.AppPreferences;
import app.ui.binding.FragmentSettingsBinding;

import kotlin.jvm.internal.Lambda;

import devs.core.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the chosen style back from HomeStylePageFragment.
 */
public final class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements HomeStylePageFragment.Callback {
    @Override
    public void onHomeStyleChosen(int style) {
        AppPreferences appPreferences = AppPreferences.instance;
        int mode;
        // Clamps the style to 0 or 1: for example -3 becomes 0, 5 becomes 1, and 1 stays 1.
        if (style < 0) {
            mode = 0;
        } else {
            mode = style > 1 ? 1 : style;
        }
        appPreferences.setHomeScreenType(mode);
        ComponentActivity activity = getActivity();
        if (activity != null) {
            // The intent is read before finish() so that the same activity can be started again
            // with the new setting.
            Intent intent = activity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "it.intent");
            activity.finish();
            // This throws if the fragment is no longer attached, after the activity has already
            // been finished.
            Object host = getHost();
            if (host == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            Context hostContext = requireContext();
            ContextCompat.startActivity(hostContext, intent, null);
        }
    }

    @Override
    public void onViewReady(Bundle bundle) {

        ImageButton imageButton = binding.backBtn;
        Intrinsics.checkNotNullExpressionValue(imageButton, "binding.backBtn");
        final class BackAction extends Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                ComponentActivity activity = SettingsFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return kotlin.Unit.INSTANCE;
            }

            BackAction() {
                super(0);
            }
        }
        // Routes the back button to the activity's back handling; the click does nothing if the
        // fragment has no activity.
        ClickExtensions.setOnClick(imageButton, new BackAction());
        // Uses the clicked view's context, so the cache folder and toast belong to that context.
        binding.clearCacheBtn.setOnClickListener(v -> clearCache(v.getContext()));
        ViewGroup tvGroup = binding.settingsLayout;
        // Visits every leaf view under settingsLayout; the binder acts only on tagged SwitchCompat views.
        forEachLeafView(tvGroup, PreferenceCheckBinder.INSTANCE);
        binding.rateUsRow.setOnClickListener(RateAppClickListener.INSTANCE);
        binding.contactUsRow.setOnClickListener(FeedbackEmailClickListener.INSTANCE);
        binding.homeScreenStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsFragment settingsFragment = SettingsFragment.this;
                HomeStylePageFragment homeStyleFragment = new HomeStylePageFragment();
                FrameLayout frame = SettingsFragment.this.binding.frameContainer;
                Intrinsics.checkNotNullExpressionValue(frame, "binding.frameContainer");
                // Opens the style picker inside frameContainer by passing that frame's id as the
                // target container.
                FragmentExtensions.showFragment(settingsFragment, homeStyleFragment, frame.getId(), false, 0, 0, 0, 0, 124);
            }
        });
    }


    /** Deletes what the app keeps in its cache folder. */
    private static void clearCache(Context context) {
        // listFiles returns null if the cache folder is missing or cannot be read; in that case
        // nothing is deleted.
        java.io.File[] files = context.getCacheDir().listFiles();
        // The result of deleteRecursively is not checked, and the toast below is shown after the
        // loop either way.
        if (files != null) for (java.io.File file : files) kotlin.io.FilesKt.deleteRecursively(file);
        android.widget.Toast.makeText(context, devs.noise_reducer.audio_video.R.string.settings_cache_cleared, android.widget.Toast.LENGTH_SHORT).show();
    }

    public SettingsFragment() {
        // Hands the inflater singleton to BaseFragment in place of a direct inflate call.
        super(SettingsBindingInflater.INSTANCE);
    }

    /**
     * Depth-first. Groups are only recursed into and never passed to action, and null children
     * are skipped.
     */
    public final void forEachLeafView(ViewGroup root, Function1<? super View, kotlin.Unit> action) {
        Intrinsics.checkNotNull(root);
        int childCount = root.getChildCount();
        // The child count is read once before the loop, so children added during the walk are not
        // visited.
        for (int index = 0; index < childCount; ++index) {
            View v = root.getChildAt(index);
            if (v instanceof ViewGroup) forEachLeafView((ViewGroup) v, action);
            else if (v != null) action.invoke(v);
        }
    }
}
