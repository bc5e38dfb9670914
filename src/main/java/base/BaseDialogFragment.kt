package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * A dialog with a view binding made by [inflater] and callbacks ([callbacks]) that subclasses
 * fill in onAttach. Hooks run in order [setupViews], [setupContent], [setupClickListeners] once
 * the view exists.
 */
abstract class BaseDialogFragment<VB : ViewBinding, C>(
    private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {
    private var _binding: VB? = null

    /** Valid between onCreateView and onDestroyView. */
    val binding: VB get() = _binding!!

    val callbacks: MutableList<C> = ArrayList()

    open fun getDialogTag(): String = javaClass.simpleName

    open fun getLayoutName(): String = getDialogTag()

    open fun setupViews() {}

    open fun setupContent() {}

    open fun setupClickListeners() {}

    /** Hands [action] each callback in turn. */
    fun dispatchToCallbacks(action: (C) -> Unit) = callbacks.toList().forEach(action)

    fun dispatchAction(action: (C) -> Unit) = dispatchToCallbacks(action)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        this.inflater(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupContent()
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        callbacks.clear()
    }
}
