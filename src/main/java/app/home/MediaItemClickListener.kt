/*
 * Click handler that opens NoiseReducerFragment for one FileModel by passing it to showProgress of
 * a ProgressDialogController found above the host fragment.
 */
package app.home

import android.view.View
import model.FileModel
import app.ui.ProgressDialogController
import app.noise.ui.NoiseReducerFragment

class MediaItemClickListener(
    val host: HomeFragment,
    val item: FileModel
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragment = host
        val openFile: (ProgressDialogController) -> Unit = {
            it.showProgress(NoiseReducerFragment.newInstance(fileModel = item))
        }
        // The nearest navigating parent fragment wins, the activity is the fallback
        var parent = fragment.parentFragment
        // The host fragment itself is not checked, because the walk starts at its parent.
        while (parent != null) {
            if (parent is ProgressDialogController) {
                openFile(parent)
                return
            }
            parent = parent.parentFragment
        }
        // If neither a parent nor the activity implements the interface, the click does nothing.
        val activity = fragment.activity
        if (activity is ProgressDialogController) {
            openFile(activity)
        }
    }
}
