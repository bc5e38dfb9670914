/*
 * Typed view references for the file list layout, including its list, loading, empty, permission
 * and error-refresh views. inflate creates the layout, attaches it only when asked, and looks up
 * every view by id. Each lookup uses !!, so a missing id fails at once with NullPointerException.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import devs.noise_reducer.audio_video.R

/** Binding for layout/fragment_file_fetch.xml, the output list of fileList.FileFetchFragment. */
class FileFetchBinding(
    private val rootView: View,
    val recyclerView: RecyclerView,
    val loadingView: View,
    val emptyView: View,
    val permissionView: View,
    val permissionButton: View,
    val errorRefresh: View,
    val refreshButton: View,
    val errorMessage: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FileFetchBinding {
            // Passing false returns the layout's root while still using the parent for its layout
            // params.
            val root = inflater.inflate(R.layout.fragment_file_fetch, parent, false)
            // When attachToParent is true, parent must be non-null, or the !! throws.
            if (attachToParent) parent!!.addView(root)
            return FileFetchBinding(
                root, root.findViewById<RecyclerView>(R.id.recyclerView)!!, root.findViewById<View>(R.id.loadingView)!!,
                root.findViewById<View>(R.id.emptyView)!!, root.findViewById<View>(R.id.permissionView)!!,
                root.findViewById<View>(R.id.permissionButton)!!, root.findViewById<View>(R.id.errorRefresh)!!,
                root.findViewById<View>(R.id.refreshButton)!!, root.findViewById<TextView>(R.id.errorMessage)!!
            )
        }
    }
}
