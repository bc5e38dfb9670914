/*
 * Serves as a Kotlin function reference to ImageBinding's inflate, taking a LayoutInflater, a
 * parent ViewGroup and an attach flag. It inflates the item_share_option layout, optionally adds
 * it to the parent, and wraps the root and its icon in a new ImageBinding.
 */
package app.sharing;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ImageBinding;

import androidx.viewbinding.ViewBindings;

public final class ShareOptionInflater extends FunctionReferenceImpl implements Function3 {
    public static final ShareOptionInflater INSTANCE = new ShareOptionInflater();

    public ShareOptionInflater() {
        super(3, ImageBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/ItemShareOptionBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        LayoutInflater layoutInflater = (LayoutInflater) p1;
        ViewGroup viewGroup = (ViewGroup) p2;
        boolean attachToParent = (Boolean) p3;
        Intrinsics.checkNotNullParameter(layoutInflater,
                "p1");
        // Inflating with attachToRoot false lets the parent supply layout parameters without
        // adding the view. The add happens below only when requested, so viewGroup may be null
        // only when attachToParent is false.
        View root = layoutInflater.inflate(devs.noise_reducer.audio_video
                        .R.layout.item_share_option,
                viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ImageView icon = (ImageView) ViewBindings.findChildViewById(root, devs.noise_reducer.audio_video.R.id.icon);
        // A layout without the icon view fails at once, with the resource name in the message.
        if (icon == null) {
            String resourceName = root.getResources().getResourceName(devs.noise_reducer.audio_video.R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ImageBinding((ConstraintLayout) root, icon);
    }
}
