/*
 * Dialog fragment built on BaseDialogFragment, with the dialog_app_update layout wrapped in
 * ButtonRowBinding through UpdateDialogInflater. The inflater checks that the layout has its
 * animation child and its button child. setupViews makes the dialog non-cancelable and sends a
 * click on the action button to a market page through an ACTION_VIEW intent.
 */
package app.ui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import base.BaseDialogFragment;
import app.ui.binding.ButtonRowBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import devs.noise_reducer.audio_video.R;

/**
 * Non-cancelable dialog asking the user to update the app.
 */
public final class UpdateDialog extends BaseDialogFragment<ButtonRowBinding, Object> {

    public UpdateDialog() {
        super(UpdateDialogInflater.INSTANCE);
    }

    @Override
    public String getLayoutName() {
        return "dialog_app_update";
    }

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    @Override
    public void setupViews() {
        // With cancelable set to false, back presses and touches outside the dialog do not dismiss
        // it.
        setCancelable(false);

        // startActivity throws ActivityNotFoundException if no installed app handles the market:
        // URI.
        getBinding().actionButton.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=devs.noise_reducer.audio_video"))));
    }

    /**
     * Builds ButtonRowBinding from three arguments: the layout inflater, the parent and the
     * attach flag.
     */
    public static final class UpdateDialogInflater extends FunctionReferenceImpl implements Function3 {
        /**
         * Stateless singleton passed to the base class constructor.
         */
        public static final UpdateDialogInflater INSTANCE = new UpdateDialogInflater();

        public UpdateDialogInflater() {
            super(3, ButtonRowBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/DialogAppUpdateBinding;", 0);
        }

        @Override
        public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
            View view;
            LayoutInflater inflater = (LayoutInflater) layoutInflater;
            ViewGroup parent = (ViewGroup) viewGroup;
            boolean attachToParent = ((Boolean) bool).booleanValue();
            Intrinsics.checkNotNullParameter(inflater, "p1");
            // Inflating unattached and then adding the view keeps view as the layout root, which
            // the binding casts to LinearLayout.
            view = inflater.inflate(R.layout.dialog_app_update, parent, false);

            if (attachToParent)
                parent.addView(view);

            // missingId holds the id being looked up, so the exception names the first missing view. If
            // successAnimation is found but updateBtn is not, the message names updateBtn.
            int missingId = R.id.successAnimation;
            LottieAnimationView successAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.successAnimation);
            if (successAnimation != null) {
                missingId = R.id.updateBtn;
                Button updateBtn = (Button) ViewBindings.findChildViewById(view, R.id.updateBtn);
                if (updateBtn != null)
                    return new ButtonRowBinding((LinearLayout) view, successAnimation, updateBtn);
            }

            // Reached only when a lookup returns null, naming the id held in missingId at that
            // point.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
