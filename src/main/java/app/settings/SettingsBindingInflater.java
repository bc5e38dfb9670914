package app.settings;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.FragmentSettingsBinding;
import app.util.AppUtils;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.switchmaterial.SwitchMaterial;

import devs.noise_reducer.audio_video.R;

import kotlin.jvm.internal.Intrinsics;

import videoeditor.compressor.video.GradientTextView;

/**
 * Inflates fragment_settings and looks up every required view; any missing view throws
 * NullPointerException naming it.
 */
public final class SettingsBindingInflater extends FunctionReferenceImpl implements Function3 {

    public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater();

    public SettingsBindingInflater() {
        super(3,
                FragmentSettingsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/FragmentSettingsBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // Inflates detached and adds the view to the parent only when attachToParent is true, so
        // the inflated root is what gets bound; with a null parent and attach true this throws.
        View inflate = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // app_name always holds the id being looked up, so the exception below names the first
        // missing view. Lookups stop at the first null.
        int app_name = R.id.app_name;
        GradientTextView gradientTextView = (GradientTextView) AppUtils.findViewByIdRecursive(inflate, R.id.app_name);
        if (gradientTextView != null) {
            app_name = R.id.back_btn;
            ImageButton imageButton = (ImageButton) AppUtils.findViewByIdRecursive(inflate, R.id.back_btn);
            if (imageButton != null) {
                app_name = R.id.clearCacheBtn;
                TextView textView = (TextView) AppUtils.findViewByIdRecursive(inflate, R.id.clearCacheBtn);
                if (textView != null) {
                    app_name = R.id.contact_us_row;
                    LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(inflate, R.id.contact_us_row);
                    if (linearLayout != null) {
                        app_name = R.id.frameContainer;
                        FrameLayout frameLayout = (FrameLayout) AppUtils.findViewByIdRecursive(inflate, R.id.frameContainer);
                        if (frameLayout != null) {
                            app_name = R.id.homeScreenStyle;
                            LinearLayout linearLayout2 = (LinearLayout) AppUtils.findViewByIdRecursive(inflate, R.id.homeScreenStyle);
                            if (linearLayout2 != null) {
                                // The root itself is used as a FrameLayout; any other root type
                                // throws ClassCastException.
                                FrameLayout frameLayout2 = (FrameLayout) inflate;
                                app_name = R.id.rate_us_row;
                                LinearLayout linearLayout3 = (LinearLayout) AppUtils.findViewByIdRecursive(inflate, R.id.rate_us_row);
                                if (linearLayout3 != null) {
                                    app_name = R.id.switch_tutorial;
                                    SwitchMaterial switchMaterial = (SwitchMaterial) AppUtils.findViewByIdRecursive(inflate, R.id.switch_tutorial);
                                    if (switchMaterial != null) {
                                        return new FragmentSettingsBinding(frameLayout2,
                                                gradientTextView, imageButton, textView, linearLayout,
                                                frameLayout, linearLayout2, frameLayout2,
                                                linearLayout3, switchMaterial);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null.
        String resourceName = inflate.getResources().getResourceName(app_name);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
