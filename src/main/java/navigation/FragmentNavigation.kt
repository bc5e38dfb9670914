package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows fragment in this screen's container id (child fragment manager, on the back stack); null
 * clears the container by popping every screen opened there.
 */
fun Fragment.openFragment(fragment: Fragment?, id: Int) {
    if (fragment == null) {
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        return
    }
    childFragmentManager.beginTransaction().replace(id, fragment).addToBackStack(null).commit()
}

/** Runs a screen action; the ad gate it once passed through shows nothing in this build. */
fun runAction(action: () -> Unit) = action()
