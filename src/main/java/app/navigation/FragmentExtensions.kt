package app.navigation

import androidx.fragment.app.Fragment

/** Shows child fragments of a screen. */
object FragmentExtensions {
    /**
     * Puts [fragment] into [containerId] of [host]'s child fragments with the given animations; a set 4
     * in [mask] means the default [addToBackStack] (true), so back closes it again.
     */
    @JvmStatic
    fun showFragment(host: Fragment, fragment: Fragment, containerId: Int, addToBackStack: Boolean,
                     enter: Int, exit: Int, popEnter: Int, popExit: Int, mask: Int) {
        val transaction = host.childFragmentManager.beginTransaction()
            .setCustomAnimations(enter, exit, popEnter, popExit).replace(containerId, fragment)
        if (addToBackStack || mask and 4 != 0) transaction.addToBackStack(null)
        transaction.commit()
    }
}
