package devs.core

import androidx.fragment.app.Fragment

/**
 * The part of [BaseFragment] that subclasses override as a Kotlin property (or, in Java, as
 * getScreenName()): a non-null name logs one "sc_<name>" event per onCreate; null logs nothing.
 */
abstract class ScreenFragment : Fragment() {
    open val screenName: String?
        get() = null
}
