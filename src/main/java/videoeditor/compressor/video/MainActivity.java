/*
 * Hosts the main screen. On first setup it asks for storage and audio permissions, shows an
 * adaptive banner ad when ads are enabled, may show an update dialog, and places either the home
 * list or the main menu in the frame container. Later navigation goes through showFragment,
 * reached from fragment callbacks (media selection, a saved recording, progress display) and from
 * AppEvent messages delivered on the main thread while the activity is started. Ratings are logged
 * to analytics and either open the store listing or raise the stored rating frequency.
 */
package videoeditor.compressor.video;

import ads.AdManager;
import ads.AdProvider;
import ads.AdSdk;
import ads.BannerAdListener;
import ads.BannerLoadTask;

import analytics.AppContext;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatDelegate;

import app.core.CryptoUtils;

import crash.CrashReporter;

import app.ui.binding.FourFrameBinding;

import devs.common.admob.AdmobBanner;

import events.AppEvent;
import events.EventBusHelper;

import fragments.FragmentUtils;

import androidx.core.os.BundleKt;
import helpers.PermissionHelper;

import app.home.HomeFragment;
import app.home.MediaSelectionFragment;

import menu.MainMenuFragment;

import mobileads.BannerRequest;
import mobileads.BannerSize;
import mobileads.BannerView;
import mobileads.BaseBannerView;

import model.FileModel;

import app.noise.ui.NoiseReducerFragment;

import org.greenrobot.eventbus.ThreadMode;

import videoplayer.VideoPlayerFragment;

import app.sharing.AppPreferences;
import app.sharing.StoragePermissionCheck;

import rating.RatingListener;

import app.audio.recorder.AudioRecorderFragment;

import app.util.AppUtils;

import threads.BackgroundExecutor;

import app.ui.ProgressDialogController;
import app.ui.RemoteConfigValues;
import app.ui.UnitSupplier;

import app.ui.dialog.UpdateDialog;

public final class MainActivity extends BaseActivity<FourFrameBinding> implements MediaSelectionFragment.Listener, AudioRecorderFragment.Callback, RatingListener, ProgressDialogController {
    @Override
    public void setupMainContent(Bundle savedInstanceState) {
        String[] permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"};
        // Becomes true once any permission that is not yet granted needs a rationale; granted
        // permissions are skipped.
        boolean requiresExplanation = false;

        for (int index = 0; index < 3; ++index) {
            String permission = permissions[index];
            if (!PermissionHelper.isGranted(this, permission)) {
                requiresExplanation |= this.shouldShowRequestPermissionRationale(permission);
            }

            // Stops at the first permission that needs a rationale, e.g. if storage read needs
            // one, the other two are not checked.
            if (requiresExplanation) {
                break;
            }
        }

        // The bulk request is made only when no rationale is needed; otherwise nothing is
        // requested here.
        if (!requiresExplanation) {
            PermissionHelper.requestAll(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, true, UnitSupplier.INSTANCE);
        }

        FourFrameBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FrameLayout adContainer = viewBinding.adContainer;
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
        // Without a lifecycle owner the whole ad block is skipped and the container keeps its
        // layout visibility.
        LifecycleOwner lifecycleOwner = CryptoUtils.findLifecycle(this);
        if (lifecycleOwner != null) {
            // The ad manager is created lazily if nothing has set it yet.
            if (AdManager.instance == null) {
                AdManager.instance = new AdManager(null);
            }

            AdManager adManager = AdManager.instance;
            Intrinsics.checkNotNull(adManager);
            // When this ad type is disabled, the container is collapsed with GONE so it takes no
            // space.
            if (!adManager.isAdTypeEnabled(1)) {
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "lifeCycleOwner.lifecycle");
                AdProvider adProvider = adManager.provider;
                // Reading the provider before one is set throws an uninitialized-property error
                // named "callback".
                if (adProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                String adUnitId = adProvider.getBannerAdUnitId();
                AdmobBanner admobBanner = new AdmobBanner(adContainer, lifecycle, adUnitId);
                BannerRequest.Builder builder = new BannerRequest.Builder();
                BannerRequest request = new BannerRequest(builder);
                // A view is built only when the holder has none; the load task is queued on the
                // background executor after the view is attached to the holder.
                if (admobBanner.adView == null) {
                    BannerView adView = new BannerView(this);
                    BannerSize adSize;
                    try {
                        WindowManager windowManager = this.getWindowManager();
                        Intrinsics.checkNotNull(windowManager);
                        Display display = windowManager.getDefaultDisplay();
                        DisplayMetrics outMetrics = new DisplayMetrics();
                        display.getMetrics(outMetrics);
                        float density = outMetrics.density;
                        // The adaptive width is in dp: container pixels divided by density,
                        // falling back to the screen width while the container width is 0. For
                        // example, 0 on a 1080 px screen at density 2.75 gives 392 dp.
                        float sizeSource = admobBanner.container.getWidth();
                        adSize = BannerSize.getAdaptiveSize(this, (int) ((sizeSource == 0.0F ? outMetrics.widthPixels : sizeSource) / density));
                    } catch (Exception exception) {
                        adSize = BannerSize.SMART_BANNER;
                        Intrinsics.checkNotNullExpressionValue(adSize, "AdSize.SMART_BANNER");
                    }

                    adView.setAdSize(adSize);
                    adView.setAdUnitId(admobBanner.adUnitId);
                    adView.setAdListener(new BannerAdListener(admobBanner, this));
                    admobBanner.adView = adView;
                    BackgroundExecutor.run(new BannerLoadTask(admobBanner, this));
                }

                BaseBannerView bannerView = admobBanner.adView;
                if (bannerView != null) {
                    // Loads with a request built from an unchanged builder.
                    bannerView.load(request);
                }
            }
        }

        // This check runs on every setup call, including after recreation, so the dialog can
        // appear again then.
        if (RemoteConfigValues.isAppVersionSupported()) {
            (new UpdateDialog()).show(this.getSupportFragmentManager(), "APPUPDATEDIALOG");
        }

        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment already shown.
        if (savedInstanceState == null) {
            SharedPreferences preferences = AppPreferences.preferences;
            if (preferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
            // The stored home screen type falls back to RemoteConfigValues.getDefaultHomePage().
            // Type 0 shows the home list, and any other value shows the main menu.
            if (preferences.getInt(AppPreferences.homeScreenType.first, RemoteConfigValues.getDefaultHomePage()) == 0) {
                Bundle bundle = new Bundle();
                // Arguments for the home list: a file cap of 10, plus flags for audio and video.
                bundle.putSerializable("max_file_to_show", 10);
                bundle.putBoolean("show_audio", true);
                bundle.putBoolean("show_video", true);
                Fragment homeFragment = new HomeFragment();
                homeFragment.setArguments(bundle);
                this.showFragment(homeFragment, false);
            } else {
                this.showFragment(new MainMenuFragment(), false);
            }
        }

    }

    /**
     * Replaces whatever is in the frame container, and each fragment this activity shows goes
     * through here. addToBackStack decides whether the previous screen stays reachable.
     */
    public final void showFragment(Fragment fragment, boolean addToBackStack) {
        FourFrameBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FrameLayout frameContainer = viewBinding.frameContainer;
        Intrinsics.checkNotNullExpressionValue(frameContainer, "binding.frameContainer");
        FragmentUtils.replaceFragment(this, fragment, frameContainer.getId(), addToBackStack, null, false, 24);
    }

    @Override
    public void onRecordingSaved(FileModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // A saved recording opens the noise reducer on the back stack, the same screen a picked
        // media item opens.
        this.showFragment(NoiseReducerFragment.Companion.newInstance(null, model, true), true);
    }

    @Override
    public void onRatingSelected(int rating) {
        try {
            // Event names include the rating, e.g. rating 3 logs "rating_dialog_rated_3";
            // lowercasing leaves such names unchanged.
            String key = "rating_dialog_rated_" + rating;
            Intrinsics.checkNotNullParameter(key, "key");
            FirebaseAnalytics analytics = AppContext.analytics;
            if (analytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            String eventName = key.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(eventName, "(this as java.lang.String).toLowerCase()");
            analytics.logEvent(eventName, BundleKt.bundleOf());
            // Only a five-star rating opens the store listing and marks the rating as shown.
            if (rating == 5) {
                AppUtils.openPlayStoreListing(this);
                SharedPreferences preferences = AppPreferences.preferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean("is_rating_shown", true);
                editor.apply();
            } else {
                Toast.makeText(this, "Thanks for rating", Toast.LENGTH_SHORT).show();
                // The next frequency starts from at least the remote "rating_frequency", then
                // grows by half using integer division. For example, stored 1 with remote 2 gives
                // 2, then 3, while stored 4 gives 6.
                int count = AppPreferences.instance.getRatingFrequency();
                int minimumCount = (int) RemoteConfigValues.remoteConfig.getLong("rating_frequency");
                if (count < minimumCount) {
                    count = minimumCount;
                }
                int nextCount = count + count / 2;
                SharedPreferences preferences = AppPreferences.preferences;
                if (preferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
                SharedPreferences.Editor editor = preferences.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putInt("freq.rating", nextCount);
                editor.apply();
            }

        } catch (Exception e) {
            // Any Exception here, including missing analytics or preferences, is reported and
            // swallowed instead of propagating.
            CrashReporter.getInstance().recordException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses go only to the base activity's back handler; super is not called.
        this.backHandler.handleBack();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(AppEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (!Intrinsics.areEqual(event, AppEvent.Idle.INSTANCE)) {
            if (event instanceof AppEvent.PlayVideo) {
                AppEvent.PlayVideo playVideo = (AppEvent.PlayVideo) event;
                this.showFragment(VideoPlayerFragment.newInstance(playVideo.getPath()), true);
                return;
            }
            if (Intrinsics.areEqual(event, AppEvent.OpenSelection.INSTANCE)) {
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                // A null name with the inclusive flag pops every back stack entry before the
                // selection screen is pushed.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                this.showFragment(new MediaSelectionFragment(), true);
            } else if (event instanceof AppEvent.ClearFragment) {
                this.showFragment(null, true);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Posted to the main looper so the storage check runs after this callback has returned.
        new Handler(Looper.getMainLooper()).post(new StoragePermissionCheck(this));
    }

    public MainActivity() {
        super(ActivityMainInflater.INSTANCE);
    }

    @Override
    public void showProgress(Fragment fragment, boolean addToBackStack) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.showFragment(fragment, addToBackStack);
    }

    @Override
    public void onMediaSelected(FileModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.showFragment(NoiseReducerFragment.Companion.newInstance(null, item, true), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the dark mode applies as the activity is created, rather
        // than after it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        super.onCreate(savedInstanceState);
        AdSdk.initSdk(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to while the
        // activity is started.
        EventBusHelper.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.unregister(this);
    }

    @Override
    public void dismiss() {
    }
}
