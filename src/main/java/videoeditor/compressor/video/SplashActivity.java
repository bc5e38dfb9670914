/*
 * Drives the splash screen. It binds the splash layout by hand, shows the version text, and, if a
 * "deep_link" extra is present, opens it externally and finishes. Each time the window gains
 * focus, the logo, motto and version animate into place and SplashAnimateCoroutine is launched on
 * the IO dispatcher. When onboarding reports completion through onCompleted, the first-run flag is
 * cleared and MainActivity replaces this screen. The binding field is assigned only in onCreate,
 * and the other methods throw if it is still null.
 */
package videoeditor.compressor.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import app.core.CryptoUtils;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.ui.binding.ItemMediaBinding;

import devs.core.views.RoundedImageView;
import devs.noise_reducer.audio_video.R;

import app.onboarding.OnBoardingFragment;

import app.sharing.AppPreferences;

import androidx.viewbinding.ViewBindings;

import app.ui.SplashAnimateCoroutine;

public final class SplashActivity extends AppCompatActivity implements OnBoardingFragment.Callback {
    public ItemMediaBinding binding;
    /**
     * Duration in milliseconds for each entrance animation, fixed at 1000 by the constructor.
     */
    public final long animationDuration;

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Hides the navigation bar and lays content out behind it; sticky immersive mode brings
        // the bars back only briefly on a swipe.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        View view = this.getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // Tracks the id being looked up so a failure names the first missing view. For example, if
        // appname and frameContainer exist but logo does not, the error names logo.
        int missingId = R.id.appname;
        TextView appName = (TextView) ViewBindings.findChildViewById(view, R.id.appname);
        if (appName != null) {
            missingId = R.id.frameContainer;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frameContainer);
            if (frameContainer != null) {
                missingId = R.id.logo;
                RoundedImageView logo = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.logo);
                if (logo != null) {
                    missingId = R.id.motto;
                    TextView motto = (TextView) ViewBindings.findChildViewById(view, R.id.motto);
                    if (motto != null) {
                        missingId = R.id.versionTxt;
                        TextView versionTxt = (TextView) ViewBindings.findChildViewById(view, R.id.versionTxt);
                        if (versionTxt != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ItemMediaBinding(root, appName, frameContainer, logo, motto, versionTxt);
                            this.setContentView(root);
                            Intent intent = this.getIntent();
                            Intrinsics.checkNotNullExpressionValue(intent, "intent");
                            Bundle extras = intent.getExtras();
                            if (extras != null) {
                                String deepLink = extras.getString("deep_link");
                                if (deepLink != null) {
                                    try {
                                        Uri uri = Uri.parse(deepLink);
                                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
                                        viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                        // Clearing the component and selector leaves the system to
                                        // resolve the link by its action, category and URI alone.
                                        viewIntent.setComponent(null);
                                        viewIntent.setSelector(null);
                                        this.startActivity(viewIntent);
                                    } catch (Exception e) {
                                    }
                                    // The activity finishes whether or not the link could be
                                    // opened, but the rest of onCreate still runs and sets the
                                    // version text.
                                    this.finish();
                                }
                            }

                            ItemMediaBinding currentBinding = this.binding;
                            if (currentBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }

                            TextView versionText = currentBinding.versionText;
                            Intrinsics.checkNotNullExpressionValue(versionText, "binding.versionTxt");
                            // The version label is a fixed string, not read from package info.
                            versionText.setText("V:1.1.0(35)");
                            return;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, so the animations and the coroutine launch repeat whenever
        // focus returns.
        if (hasFocus) {
            ItemMediaBinding currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Each view animates to zero vertical offset and full opacity; the logo also animates
            // to scale 1.
            currentBinding.logo.animate().setDuration(this.animationDuration).translationY(0.0F).alpha(1.0F).scaleX(1.0F).scaleY(1.0F).start();
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            currentBinding.motto.animate().setDuration(this.animationDuration).translationY(0.0F).alpha(1.0F).start();
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            currentBinding.versionText.animate().setDuration(this.animationDuration).translationY(0.0F).alpha(1.0F).start();
            // The coroutine runs on the IO dispatcher in the scope returned by
            // CryptoUtils.getLifecycleScope and receives this activity.
            BuildersKt.launch(CryptoUtils.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashAnimateCoroutine(this));
        }

    }

    @Override
    public void onCompleted() {
        SharedPreferences preferences = AppPreferences.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // The first-run flag is written before navigating, and apply writes it to disk in the
        // background.
        editor.putBoolean("is_first_run", false);
        editor.apply();
        this.startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash so back from MainActivity does not return here.
        this.finish();
    }

    public SplashActivity() {
        this.animationDuration = 1000L;
    }
}
