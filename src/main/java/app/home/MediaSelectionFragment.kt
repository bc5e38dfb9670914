/*
 * Shows a list of audio or video files from a view model and lets the user sort it, filter it by
 * folder, switch between grid and list, or pick a file through the system document picker.
 * initView attaches LiveData observers that choose which of the loading, list, permission and
 * empty views is visible and refill the adapter. User actions go back into viewModel.sort,
 * applyFilter or gridMode, so state flows from the view model through the observers to the views.
 * While a folder filter is active, back clears it instead of leaving. Listeners come from the
 * nearest parent fragment that implements Listener, or else from the activity.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import devs.noise_reducer.audio_video.R
import app.ui.binding.FolderListPopupBinding
import app.ui.binding.MainScreenBinding
import app.ui.binding.SortOptionsBinding
import app.base.BaseListFragment
import result.Result
import app.ext.setOnThrottledClick
import app.lifecycle.runOnStart
import app.sharing.PermissionState
import app.ui.dialog.FolderListPopup
import app.ui.dialog.SortPopup
import converter.MediaType
import folder.Folder
import model.FileModel
import media.scan.MediaScanException

class MediaSelectionFragment :
    BaseListFragment<MainScreenBinding, MediaSelectionFragment.Listener>(MainScreenBinding::inflate) {


    companion object {
        /**
         * The media type is stored under "KEY_FILE_TYPE" as a Serializable argument.
         */
        fun newInstance(fileType: MediaType) = MediaSelectionFragment().apply {
            arguments = Bundle().apply { putSerializable("KEY_FILE_TYPE", fileType) }
        }
    }

    /**
     * setGridMode compares against this to skip unchanged calls, and the toggle inverts it to get
     * the next mode.
     */
    @JvmField var gridMode:Boolean = false
    private val viewModel: MediaSelectionViewModel by viewModels()
    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed, before it is created, as registerForActivityResult requires.
     */
    private val openDocumentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                val uri = intent.data!!
                // A persistable grant keeps read access across restarts. A failure such as a
                // SecurityException is ignored, so the file is still added.
                try {
                    context?.contentResolver?.takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )
                } catch (_: Exception) {
                }

                @Suppress("UNCHECKED_CAST")
                viewModel.addPickedFile(uri, LifecycleAwareFileLambda(this) as (FileModel) -> Unit)
            }
        }
    }

    private val sortOptionList = SortOptions.OPTIONS

    fun setGridMode(flag: Boolean) {
        // Returning early avoids swapping the layout manager and clearing the view pool when the
        // mode is unchanged and the list already has one; a view made again from the back stack has none.
        if (gridMode == flag && binding.recyclerView.layoutManager != null) return
        // For example, true selects the ic_grid icon and a three-column GridLayoutManager, and
        // false selects ic_list and a vertical list.
        gridMode = flag
        val layoutManager = if (flag) {
            binding.toggleGrid.setImageResource(R.drawable.ic_grid)
            GridLayoutManager(requireContext(), 3)
        } else {
            binding.toggleGrid.setImageResource(R.drawable.ic_list)
            LinearLayoutManager(requireContext())
        }

        binding.recyclerView.layoutManager = layoutManager
        // Holders cached for the old layout could otherwise be reused in the new one.
        binding.recyclerView.recycledViewPool.clear()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The walk stops at the first parent that implements Listener, so the activity is used
        // only when no ancestor fragment qualifies.
        var parent = parentFragment
        while (parent != null) {
            if (parent is Listener) {
                // The membership check stops a repeated attach from adding the same listener
                // twice.
                if (parent !in listeners) listeners += parent
                return
            }
            parent = parent.parentFragment
        }

        if (activity is Listener) {
            val listener = activity as Listener
            if (listener !in listeners) listeners += listener
        }
    }

    /**
     * Passing the fragment gives the holders access to gridMode and the listeners.
     */
    private val mediaAdapter = MediaAdapter(this)

    /** The list adapter; its holders read the grid mode and the listeners through [fragment]. */
    class MediaAdapter(@JvmField val fragment: MediaSelectionFragment) : MediaItemAdapter()


    override fun onStart() {
        super.onStart()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reload the list whenever the storage permission state changes to granted
        var permissionState: Result<Boolean>? = null
        PermissionState.storagePermissionState.let { liveData ->
            liveData.value.also { permissionState = it }
            liveData.observe(viewLifecycleOwner) { value ->
                if (permissionState != value) {
                    permissionState = value

                    if (value is Result.Success)
                        viewModel.sort(SortOrder.ID_DESC)
                }
            }
        }

        viewModel.gridMode.observe(viewLifecycleOwner) {
            setGridMode(it)
        }

        viewModel.selectedFilter.observe(viewLifecycleOwner) {
            if (it != null)
                // The first element of the filter pair becomes the title, and null falls back to
                // "Gallery".
                binding.listHintTitle.text = it.first
            else
                binding.listHintTitle.text = "Gallery"
        }

        // A refresh runs the current sort order again.
        binding.refreshButton.setOnThrottledClick { viewModel.sort(viewModel.sortOrder) }


        viewModel.mediaItems.observe(viewLifecycleOwner) { data ->
            Log.d("TAG", "initView: $data")
            // Idle shows the loader, and Success shows the list. An Error caused by
            // MediaScanException shows the permission view, while any other error hides all of
            // them. For example, Success(emptyList()) shows both the list and the empty view.
            binding.loadingView.isVisible = data is Result.Idle
            binding.recyclerView.isVisible = data is Result.Success<*>
            binding.permissionView.isVisible =
                data is Result.Error<*> && data.exception is MediaScanException

            binding.emptyView.isVisible =
                data is Result.Success<*> && (data.data as List<*>).isEmpty()

            // The whole list is replaced on every Success.
            if (data is Result.Success<*>)
                (data.data as List<FileModel>).also { items ->
                    mediaAdapter.items.clear()
                    mediaAdapter.items.addAll(items)
                    mediaAdapter.notifyDataSetChanged()
                }
        }

        binding.recyclerView.adapter = mediaAdapter




        binding.toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }


        // Each click builds a new SortPopup and PopupWindow. Picking a sort option calls
        // viewModel.sort, and picking a mode calls setGridMode directly without writing
        // viewModel.gridMode.
        binding.sortButton.setOnClickListener { view ->
            val sortPopup = SortPopup(
                sortOptionList,
                { option -> viewModel.sort(option) },
                { isGrid -> setGridMode(isGrid) }
            )

            val popupWindow = PopupWindow(view)
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A focusable popup takes input focus away from the screen beneath it while it is
            // shown.
            popupWindow.isFocusable = true

            val popupBinding = SortOptionsBinding.inflate(LayoutInflater.from(view.context), null, false)
            popupWindow.contentView = popupBinding.root
            popupBinding.modeGrid.setOnThrottledClick { sortPopup.selectMode(true) }
            popupBinding.modeList.setOnThrottledClick { sortPopup.selectMode(false) }
            popupBinding.recyclerView.adapter = sortPopup.adapter
            sortPopup.adapter.submitList(sortPopup.items)
            sortPopup.popupWindow = popupWindow

            popupWindow.showAsDropDown(view)
        }
        binding.foldersButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Nothing happens while the folders are still null. When they exist, the popup is
                // built in a Runnable posted after this click is handled.
                viewModel.folders.value?.also { folders ->
                    Handler().post(object : Runnable {
                        override fun run() {
                            val folderPopup = FolderListPopup(folders) { folder ->
                                (folder as Folder).let { viewModel.applyFilter(it.name, it.path) }
                            }

                            val popupWindow = PopupWindow(v)
                            popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
                            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            popupWindow.isFocusable = true

                            val popupBinding =
                                FolderListPopupBinding.inflate(LayoutInflater.from(v.context), null, false)
                            popupWindow.contentView = popupBinding.root
                            // The popup's own title is hidden in this screen.
                            popupBinding.title.visibility = View.GONE
                            popupBinding.recyclerView.adapter = folderPopup.adapter
                            folderPopup.adapter.submitList(folderPopup.folders)

                            folderPopup.popupWindow = popupWindow


                            // Show the PopupWindow anchored to the view
                            popupWindow.showAsDropDown(v)

                        }

                    })
                }

            }
        })

        binding.toggleGrid.let {
            it.setOnThrottledClick {
                // The toggle never calls setGridMode directly. It writes the inverted mode into
                // viewModel.gridMode, and the observer on that LiveData applies it.
                viewModel.gridMode.value = !gridMode
            }
        }

        binding.chooseVideoBtn.setOnClickListener {
            runOnStart {
                openDocumentLauncher.launch(Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    type = if (viewModel.fileType == MediaType.VIDEO) "video/*" else "audio/*"
                })
            }

        }
        binding.permissionButton.setOnClickListener {
            // This retries loading with the same ID_DESC order used when the permission is
            // granted.
            runOnStart { viewModel.sort(SortOrder.ID_DESC) }
        }

        runOnStart {
            // Waiting for pre-draw means the button has been measured and laid out when round
            // runs.
            binding.foldersButton.doOnPreDraw {
                binding.foldersButton.round(12f, R.drawable.ic_select_folder)
            }
        }


        // The new view has no layout manager yet, so this call really applies the three-column grid.
        setGridMode(true)

    }


    override fun onBackPressed(callback: OnBackPressedCallback) {
        // For example, with a filter set, the first back press clears it through applyFilter(null,
        // null) and stays on this screen. The next back press takes the default path.
        when (viewModel.selectedFilter.value) {
            null -> super.onBackPressed(callback)
            else -> viewModel.applyFilter(null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutName(): String {
        // This is a fixed layout name.
        return "fragment_media_selection"
    }

    /**
     * onAttach finds the implementer, either an ancestor fragment or the host activity.
     */
    interface Listener {
        fun onMediaSelected(item: FileModel)
    }


}
