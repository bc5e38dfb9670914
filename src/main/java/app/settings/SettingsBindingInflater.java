/*
 * Inflates the settings layout and wraps its views in a FragmentSettingsBinding. It is exposed as
 * a three-argument function reference. Each required child is looked up in a fixed order, and the
 * binding is built only when all eight are found. Otherwise a NullPointerException names the first
 * missing id. The fragment base class receives the singleton as its inflater.
 */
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

public final class SettingsBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Holds no state; SettingsFragment passes this instance to its base class.
     */
    public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater();

    public SettingsBindingInflater() {
        // Arity 3 matches invoke; the name and descriptor only describe the referenced inflate
        // method for this function-reference object.
        super(3,
                FragmentSettingsBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/FragmentSettingsBinding;",
                0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing throws a NullPointerException if a null flag is passed.
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p1");
        // The view is inflated without attaching, and is added to the parent only when the flag
        // asks for it; in that case the parent must not be null.
        View view = layoutInflater.inflate(R.layout.fragment_settings, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // missingId always holds the id being looked up, so the exception below names the first
        // missing view. Lookups stop at the first null.
        int missingId = R.id.app_name;
        GradientTextView appName = (GradientTextView) AppUtils.findViewByIdRecursive(view, R.id.app_name);
        if (appName != null) {
            missingId = R.id.back_btn;
            ImageButton backBtn = (ImageButton) AppUtils.findViewByIdRecursive(view, R.id.back_btn);
            if (backBtn != null) {
                missingId = R.id.clearCacheBtn;
                TextView clearCacheBtn = (TextView) AppUtils.findViewByIdRecursive(view, R.id.clearCacheBtn);
                if (clearCacheBtn != null) {
                    missingId = R.id.contact_us_row;
                    LinearLayout contactUsRow = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.contact_us_row);
                    if (contactUsRow != null) {
                        missingId = R.id.frameContainer;
                        FrameLayout frameContainer = (FrameLayout) AppUtils.findViewByIdRecursive(view, R.id.frameContainer);
                        if (frameContainer != null) {
                            missingId = R.id.homeScreenStyle;
                            LinearLayout homeScreenStyle = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.homeScreenStyle);
                            if (homeScreenStyle != null) {
                                // The layout's root must be a FrameLayout, or this cast throws
                                // ClassCastException once the six views before it are found.
                                FrameLayout root = (FrameLayout) view;
                                missingId = R.id.rate_us_row;
                                LinearLayout rateUsRow = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.rate_us_row);
                                if (rateUsRow != null) {
                                    missingId = R.id.switch_tutorial;
                                    SwitchMaterial switchTutorial = (SwitchMaterial) AppUtils.findViewByIdRecursive(view, R.id.switch_tutorial);
                                    if (switchTutorial != null) {
                                        // The root is passed twice, once as the binding root and
                                        // once in a later position; the argument order must match
                                        // the binding constructor.
                                        return new FragmentSettingsBinding(root,
                                                appName, backBtn, clearCacheBtn, contactUsRow,
                                                frameContainer, homeScreenStyle, root,
                                                rateUsRow, switchTutorial);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName returns the full package:type/name form. For example, a missing back
        // button gives a message ending in the package name followed by ":id/back_btn".
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
