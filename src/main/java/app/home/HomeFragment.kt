/*
 * Builds the home screen: onViewReady wires the drawer, the action buttons and a capped list of
 * output files. Each action button asks for storage permissions through withPermissions, then
 * hands a ProgressDialogController to a lambda object; the callback helper finds that controller
 * by walking up the parent fragments to the activity. Files come from FileFetchViewModel's
 * LiveData and are trimmed before they fill FileAdapter. A second observer on the shared
 * PermissionState reloads the files and refreshes the output card when the permission state
 * changes to Success.
 */
package app.home

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.ItemAdapter
import app.drawer.DrawerManager
import app.noise.ui.NoiseReducerFragment
import result.Result
import app.sharing.PermissionState
import app.ui.ProgressDialogController
import app.ui.binding.DrawerScreenBinding
import app.ui.binding.FileItemBinding
import app.util.withPermissions
import converter.MediaType
import converter.StoragePaths
import devs.core.BaseFragment
import fileList.FileFetchFragment
import fileList.FileFetchViewModel
import model.FileModel

/**
 * Home screen: drawer, action cards and a short list of produced outputs.
 */
class HomeFragment : BaseFragment<DrawerScreenBinding>(DrawerScreenBinding::inflate),
    FileFetchFragment.Callback {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Created along with the fragment and given this fragment, so row clicks can reach it; its
     * rows are filled by the view model observer in onViewReady.
     */
    private val outputAdapter = FileAdapter(this)

    /** The latest outputs: a tap opens the noise reducer on the file, a long press plays it. */
    class FileAdapter(@JvmField val fragment: HomeFragment) : ItemAdapter<FileModel, FileItemBinding>(
        FileItemBinding::inflate,
        { row, item, _ -> row.title.text = item.title }
    ) {
        override fun onBindViewHolder(holder: adapter.BindingAdapter.Holder<FileItemBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            // Listeners are set on every bind because holders are recycled; each captures
            // items[position] at bind time, so a reused row acts on the file it now shows.
            holder.binding.rowLayout.setOnClickListener(MediaItemClickListener(fragment, items[position]))
            holder.binding.rowLayout.setOnLongClickListener(FileLongClickListener(this, items[position]))
        }
    }

    private val viewModel: FileFetchViewModel by viewModels()
    private lateinit var drawerManager: DrawerManager

    /**
     * Home rows are never drawn as selected.
     */
    override fun isItemSelected(fileModel: FileModel): Boolean = false

    override fun onItemClick(fileModel: FileModel) {
        // Forwards the picked file to the nearest parent fragment, or else the activity, that
        // implements MediaSelectionFragment.Listener; if none does, the click does nothing.
        callback<MediaSelectionFragment.Listener>({ it.onMediaSelected(fileModel) })
    }

    /**
     * Returns false, so the long press is not reported as consumed.
     */
    override fun onItemLongClick(fileModel: FileModel) = false

    override fun onViewReady(bundle: Bundle?) {
        // Must run before the toolbar listener below can fire, since drawerManager is lateinit and
        // toggle() would throw if it were unset.
        drawerManager = DrawerManager(
            binding.drawerLayout,
            binding.navView,
            binding.containerView,
            childFragmentManager
        )

        binding.denoiseBtn.setOnClickListener {
            activity?.run {
                withPermissions(
                    StoragePaths.requiredPermissions,
                ) {
                    callback<ProgressDialogController> {
                        OpenScreenLambda.INSTANCE.invoke(it)
                    }
                }
            }
        }

        binding.recordBtn.setOnClickListener {
            activity?.run {
                withPermissions(
                    StoragePaths.requiredPermissions,
                ) {
                    callback<ProgressDialogController> {
                        OpenBackNavFragmentLambda.INSTANCE.invoke(it)
                    }
                }
            }
        }

        // Opening the outputs only needs read access to storage
        binding.outputBtn.setOnClickListener {
            activity?.run {
                withPermissions(arrayOf("android.permission.READ_EXTERNAL_STORAGE")) {
                    callback<ProgressDialogController> {
                        OpenFragmentLambda.INSTANCE.invoke(it)
                    }
                }
            }
        }

        // Unlike the other buttons, this one opens the outputs without asking for a permission
        // first.
        binding.allOutputBtn.setOnClickListener {
            callback<ProgressDialogController> {
                OpenFragmentLambda.INSTANCE.invoke(it)
            }
        }

        binding.toolbar.setNavigationOnClickListener { drawerManager.toggle() }

        // Output card visibility depends on the storage read permission
        updateOutputCard()

        val recyclerView = binding.outputsList
        recyclerView.adapter = outputAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; only Success
        // results change the list, and any other result leaves the current rows in place.
        viewModel.items.observe(viewLifecycleOwner, Observer { result ->
            if (result is Result.Success<*>) {
                // With the 10 MainActivity passes, 12 files show the first 10, while 4 files show all 4.
                val fileList = result.value as List<FileModel>
                // Show at most the count MainActivity passes (nine without one)
                val limitedList = fileList.subList(0, minOf(fileList.size, arguments?.getSerializable("max_file_to_show") as? Int ?: 9))
                // Clearing before adding replaces the rows rather than appending to them, and
                // notifyDataSetChanged redraws every row because no per-item diff is computed.
                outputAdapter.items.clear()
                outputAdapter.items.addAll(limitedList)
                outputAdapter.notifyDataSetChanged()
            }
        })

        // Re-check visibility and reload files once the storage permission is granted
        var lastPermissionState = PermissionState.storagePermissionState.value
        // LiveData hands its current value to a new observer at once; since lastPermissionState
        // starts at that value, this first delivery is skipped and only a later change reaches the
        // Success check.
        PermissionState.storagePermissionState.observe(
            viewLifecycleOwner,
            Observer { state ->
                if (lastPermissionState != state) {
                    lastPermissionState = state
                    if (state is Result.Success<*>) {
                        updateOutputCard()
                        viewModel.reload()
                    }
                }
            })
    }

    /**
     * Shows the output card only when the storage read permission is granted.
     */
    fun updateOutputCard() {
        // The non-null assertion means this may only be called while the fragment is attached, or
        // it throws.
        val context: Context = context!!
        binding.outputCard.isVisible = ContextCompat.checkSelfPermission(
            context,
            "android.permission.READ_EXTERNAL_STORAGE"
        ) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Delivers [action] to the nearest parent fragment implementing [T], or else to the host activity.
 */
private inline fun <reified T> Fragment.callback(action: (T) -> Unit) {
    // Starts at the direct parent: if an activity hosts A, which hosts B, a call from B tries A
    // first and then the activity.
    var parent = parentFragment
    while (parent != null) {
        if (parent is T) {
            action(parent)
            return
        }
        parent = parent.parentFragment
    }
    // If neither a parent nor the activity implements T, the action is skipped without any error.
    if (activity is T) {
        action(activity as T)
    }
}
