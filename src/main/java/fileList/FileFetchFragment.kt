/*
 * Shows the device's audio and video files in a list backed by FileFetchViewModel. It reports
 * clicks and long clicks to Callback owners and asks them whether each row is selected. onAttach
 * registers the owner before the view exists; onViewCreated then builds the adapter, attaches it
 * to the recycler view and observes the view model's LiveData. Each Result state decides which of
 * the loading, empty, permission and list views are visible, and both the permission and refresh
 * buttons end in a reload.
 */
package fileList

import adapters.ItemAdapter
import android.content.Context
import android.os.Bundle
import android.text.format.Formatter
import android.util.Log
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.util.AppUtils
import app.base.BaseListFragment
import result.Result
import app.ui.binding.FileFetchBinding
import app.ui.binding.FileItemBinding
import devs.noise_reducer.audio_video.R
import exceptions.PermissionException
import extensions.fromContext
import extensions.loadDrawable
import extensions.loadImage
import model.FileModel
import permission.askStoragePermission
import views.letOnClick

class FileFetchFragment : BaseListFragment<FileFetchBinding, FileFetchFragment.Callback>(
    inflater = FileFetchBinding::inflate
) {

    /**
     * Assigned in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var adapter: ItemAdapter<FileModel, FileItemBinding>
    /**
     * viewModels returns a lazy delegate, so the view model is created on the first read of
     * viewModel and is scoped to this fragment.
     */
    val viewModelDelegate = viewModels<FileFetchViewModel>()

    val viewModel: FileFetchViewModel get() = viewModelDelegate.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nearest parent fragment implementing Callback wins; otherwise the host activity is used
        var parent = parentFragment
        while (parent != null) {
            if (parent is Callback) {
                // The contains check keeps a repeated attach from registering the same owner
                // twice.
                if (!callbacks.contains(parent)) {
                    callbacks.add(parent)
                }
                return
            }
            parent = parent.parentFragment
        }
        // Reached only when no ancestor fragment implements Callback; if the activity doesn't
        // implement it either, nothing is registered here.
        val activity = getActivity()
        if (activity is Callback) {
            if (!callbacks.contains(activity)) {
                callbacks.add(activity)
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        adapter = ItemAdapter(inflater = FileItemBinding::inflate) { itemBinding, item, position ->
            itemBinding.title.text = item.title
            itemBinding.size.text = fromContext { context -> Formatter.formatShortFileSize(context, item.size) }
            itemBinding.duration.text =
                "${AppUtils.formatDuration(item.duration)} · ${AppUtils.formatFileSize(item.size)}"
            if (item.isAudio) {
                itemBinding.icon.loadDrawable(R.drawable.music_placeholder_png)
            } else {
                itemBinding.icon.loadImage(item.uri, R.drawable.video_placeholder)
            }
            // Returning true consumes the long press, and rebinding the row lets its check mark
            // show the new selection state.
            itemBinding.rowLayout.setOnLongClickListener {
                forEachCallback { callback -> callback.onItemLongClick(item) }
                adapter.notifyItemChanged(position)
                true
            }
            // A row shows as checked when any callback reports the item as selected.
            var isSelected = false
            forEachCallback { callback ->
                if (callback.isItemSelected(item)) {
                    isSelected = true
                }
            }
            itemBinding.checkStatus.isVisible = isSelected
            itemBinding.rowLayout.setOnClickListener {
                forEachCallback { callback -> callback.onItemClick(item) }
                adapter.notifyItemChanged(position)
            }
        }
        binding.recyclerView.adapter = adapter
        // Idle shows the loading view. Success shows the list, and also the empty view when the
        // list has no items. Error shows the permission view, whose message and buttons depend on
        // whether the failure is a PermissionException. For example, Success with zero files
        // leaves recyclerView and emptyView both visible.
        viewModel.getItems().observe(viewLifecycleOwner) { data ->
            Log.d("FileFetchFragment", "initView: " + data)
            binding.loadingView.isVisible = data is Result.Idle
            val isSuccess = data is Result.Success
            binding.emptyView.isVisible = isSuccess && (data as Result.Success<List<FileModel>>).value.isEmpty()
            val isError = data is Result.Error
            binding.permissionView.isVisible = isError
            binding.recyclerView.isVisible = isSuccess
            if (isSuccess) {
                adapter.setItems((data as Result.Success<List<FileModel>>).value)
            } else if (isError) {
                if ((data as Result.Error<List<FileModel>>).exception is PermissionException) {
                    binding.errorMessage.setText("We need storage permission to fetch files")
                    binding.permissionButton.isVisible = true
                    binding.errorRefresh.isVisible = false
                } else {
                    binding.errorMessage.setText("Something went wrong")
                    binding.permissionButton.isVisible = false
                    binding.errorRefresh.isVisible = true
                }
            }
        }
        binding.permissionButton.letOnClick {
            // The block handed to askStoragePermission reloads the view model so files are fetched
            // again through the same LiveData.
            askStoragePermission(this@FileFetchFragment) {
                viewModel.reload()
            }
        }
        binding.refreshButton.letOnClick {
            viewModel.reload()
        }
    }

    /**
     * Implemented by a parent fragment or the host activity that onAttach finds; isItemSelected is
     * called on every row bind, and the other two methods on taps.
     */
    interface Callback {
        fun onItemClick(item: FileModel)
        fun onItemLongClick(item: FileModel): Boolean
        fun isItemSelected(item: FileModel): Boolean
    }
}
