package app.ui;

import androidx.fragment.app.Fragment;

public interface ProgressDialogController {

    void showProgress(Fragment fragmentManager, boolean show);

    default void showProgress(Fragment fragment) {
        showProgress(fragment, true);
    }

    void dismiss();

    final class DefaultImpls {

        // Applies the default value of "show" when bit 2 of the mask is set.
        public static void showProgress$default(ProgressDialogController controller, Fragment fragmentManager, boolean show, int mask, Object ignored) {
            if ((mask & 2) != 0) {
                show = true;
            }
            // Other mask bits are ignored; without bit 2 the caller's show value passes through
            // unchanged.
            controller.showProgress(fragmentManager, show);
        }
    }
}
