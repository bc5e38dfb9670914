package app.base

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * A fragment with a view binding made by [inflater] and a list of listeners ([listeners], also
 * named [callbacks]) that subclasses fill in onAttach and notify through [forEachListener].
 * Back presses reach [onBackPressed] while the view exists.
 */
abstract class BaseListFragment<VB : ViewBinding, L>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    private var _binding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    @JvmField
    val listeners: MutableList<L> = ArrayList()

    val callbacks: MutableList<L> get() = listeners

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed(this)
    }

    /** A non-null name logs one "sc_<name>" event per onCreate. */
    open fun getScreenName(): String? = null

    open fun getLayoutName(): String = javaClass.simpleName

    /** Called once the view and the binding exist, before [onViewCreated]. */
    open fun initView(savedInstanceState: Bundle?) {}

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    /** By default the press goes on to the activity. */
    open fun onBackPressed(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        activity?.onBackPressedDispatcher?.onBackPressed()
        callback.isEnabled = true
    }

    fun forEachListener(action: (L) -> Unit) = listeners.toList().forEach(action)

    fun forEachCallback(action: (L) -> Unit) = forEachListener(action)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getScreenName()?.let { FirebaseAnalytics.getInstance(requireContext()).logEvent("sc_$it", Bundle()) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Log.d("BaseListFragment", "onCreateView: ${getLayoutName()}")
        return this.inflater(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        initView(savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listeners.clear()
    }
}
