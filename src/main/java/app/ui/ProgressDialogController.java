package app.ui;

import androidx.fragment.app.o_2;

public interface ProgressDialogController {

    void showProgress(o_2 fragmentManager, boolean show);

    void dismiss();

    final class DefaultImpls {

        // Applies the default value of "show" when bit 2 of the mask is set.
        public static void showProgress$default(ProgressDialogController controller, o_2 fragmentManager, boolean show, int mask, Object ignored) {
            if ((mask & 2) != 0) {
                show = true;
            }
            // Other mask bits are ignored; without bit 2 the caller's show value passes through
            // unchanged.
            controller.showProgress(fragmentManager, show);
        }
    }
}
