/*
 * Inflates the activity_main layout and wraps its views in a FourFrameBinding. It does this as a
 * one-argument function object, so MainActivity can pass INSTANCE to its base activity as the
 * binding factory. The layout root must be a FrameLayout holding adContainer and frame_container
 * children. If either lookup fails, the call throws rather than returning a partial binding.
 */
package videoeditor.compressor.video;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FourFrameBinding;

import devs.noise_reducer.audio_video.R;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityMainInflater extends FunctionReferenceImpl implements Function1 {
    public static final ActivityMainInflater INSTANCE = new ActivityMainInflater();

    @Override
    public Object invoke(Object p1) {
        LayoutInflater inflater = (LayoutInflater) p1;
        Intrinsics.checkNotNullParameter(inflater, "p1");
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // Holds the id to report on failure: it stays adContainer if that lookup fails and
        // switches to frame_container only after adContainer was found.
        int missingId = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            FrameLayout root = (FrameLayout) view;
            FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame_container);
            if (frameContainer != null) {
                // The root fills both root and rootLayout.
                return new FourFrameBinding(root, frameContainer, root, adContainer);
            }
            missingId = R.id.frame_container;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ActivityMainInflater() {
        super(1, FourFrameBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lvideoeditor/compressor/video/databinding/ActivityMainBinding;", 0);
    }
}
