/*
 * Asks the user whether to import audio or video and reports the choice as the string "audio" or
 * "video". Each button hands the choice to dispatchToCallbacks and then dismisses. onAttach
 * registers the listener those calls reach, searching the parent fragments first and then the
 * activity.
 */
package app.ui.dialog

import android.content.Context
import base.BaseDialogFragment
import app.ui.binding.TwoPanelBinding as DialogImportTypeBinding

class ImportTypeSelectionDialog : BaseDialogFragment<DialogImportTypeBinding, ImportTypeSelectionDialog.Callback>(
    DialogImportTypeBinding::inflate) {

    interface Callback {
        fun onImportTypeSelected(type: String)
    }

    override fun setupClickListeners() {
        binding.audio.setOnClickListener {
            dispatchToCallbacks { callback ->
                callback.onImportTypeSelected("audio")
            }
            dismiss()
        }

        binding.video.setOnClickListener {
            dispatchToCallbacks { callback ->
                callback.onImportTypeSelected("video")
            }
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Look for callback in parent fragments
        var parent = parentFragment
        // The first parent that implements Callback wins and ends the search, so an activity that
        // also implements it is not added.
        while (parent != null) {
            if (parent is Callback) {
                if (!callbacks.contains(parent)) {
                    callbacks.add(parent)
                }
                return
            }
            parent = parent.parentFragment
        }
        // Fallback to the host activity
        if (activity is Callback) {
            val callback = activity as Callback
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }
    }

    override fun getDialogTag(): String {
        return "dialog_import_type"
    }

}
