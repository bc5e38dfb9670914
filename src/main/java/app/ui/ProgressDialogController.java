package app.ui;

import androidx.fragment.app.Fragment;

public interface ProgressDialogController {

    void showProgress(Fragment fragment, boolean addToBackStack);

    default void showProgress(Fragment fragment) {
        showProgress(fragment, true);
    }

    void dismiss();

    final class DefaultImpls {

        // Applies the default value of "addToBackStack" when bit 2 of the mask is set.
        public static void showProgress$default(ProgressDialogController controller, Fragment fragment, boolean addToBackStack, int mask, Object ignored) {
            if ((mask & 2) != 0) {
                addToBackStack = true;
            }
            // Other mask bits are ignored; without bit 2 the caller's addToBackStack value passes through
            // unchanged.
            controller.showProgress(fragment, addToBackStack);
        }
    }
}
