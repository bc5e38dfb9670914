package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Shows a fragment in the activity's container in place of what it holds, or clears the container
 * when the fragment is null; addToBackStack lets back undo it. Bits 8 and 16 of mask take the
 * defaults of tag (none) and animate (no animation).
 */
public final class FragmentUtils {
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, int containerId, boolean addToBackStack, String tag, boolean animate, int mask) {
        if ((mask & 8) != 0) {
            tag = null;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (fragment != null) {
            transaction.replace(containerId, fragment, tag);
        } else {
            Fragment current = manager.findFragmentById(containerId);
            if (current == null) {
                return;
            }
            transaction.remove(current);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
