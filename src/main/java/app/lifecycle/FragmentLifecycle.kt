package app.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

/** Runs [block] now if the fragment is started, else as soon as it starts; dropped if it is destroyed first. */
fun Fragment.runOnStart(block: () -> Unit) {
    lifecycleScope.launchWhenStarted { block() }
}
