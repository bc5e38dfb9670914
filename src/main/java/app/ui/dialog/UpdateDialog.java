package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import com.airbnb.lottie.LottieAnimationView;
import base.BaseDialogFragment;
import app.ui.binding.DialogAppUpdateBinding;
import devs.noise_reducer.audio_video.R;

/**
 * Non-cancelable dialog asking the user to update the app.
 */
public final class UpdateDialog extends BaseDialogFragment<DialogAppUpdateBinding> {

    /**
     * Every instance shares one inflater singleton, which builds the binding for
     * dialog_app_update.
     */
    public UpdateDialog() {
        super(UpdateDialogInflater.INSTANCE);
    }

    @Override
    public String getLayoutName() {
        return "dialog_app_update";
    }

    @Override
    public int w0() {
        return R.style.DialogTheme;
    }

    @Override
    public void setupViews() {
        // C0 can be null when views are set up, so setCancelable is only called when it exists.
        x0 = false;
        if (C0 != null)
            C0.setCancelable(false);

        ((DialogAppUpdateBinding) getBinding()).successAnimation.setOnClickListener(v -> bf.e_2.h(n0()));
    }

    /**
     * Builds DialogAppUpdateBinding from three arguments: the layout inflater, the parent and the
     * attach flag.
     */
    public static final class UpdateDialogInflater extends bf.i implements af.q_2 {
        public static final UpdateDialogInflater INSTANCE = new UpdateDialogInflater();

        public UpdateDialogInflater() {
            super(3, DialogAppUpdateBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvideoeditor/compressor/video/databinding/DialogAppUpdateBinding;", 0);
        }

        @Override
        public Object f(Object layoutInflater, Object viewGroup, Object bool) {
            View view;
            LayoutInflater p1 = (LayoutInflater) layoutInflater;
            ViewGroup p2 = (ViewGroup) viewGroup;
            boolean p3 = ((Boolean) bool).booleanValue();
            i8.m_2.f(p1, "p1");
            // Inflated detached from the parent and added below only when the flag is set, so the
            // view is never attached twice.
            view = p1.inflate(R.layout.dialog_app_update, p2, false);

            if (p3)
                p2.addView(view);

            // i holds the id being looked up, so the exception names the first missing view. If
            // successAnimation is found but updateBtn is not, the message names updateBtn.
            int i = R.id.successAnimation;
            LottieAnimationView successAnimation = (LottieAnimationView) bf.e_2.c(view, R.id.successAnimation);
            if (successAnimation != null) {
                i = R.id.updateBtn;
                Button updateBtn = (Button) bf.e_2.c(view, R.id.updateBtn);
                if (updateBtn != null)
                    return new DialogAppUpdateBinding((LinearLayout) view, successAnimation, updateBtn);
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
