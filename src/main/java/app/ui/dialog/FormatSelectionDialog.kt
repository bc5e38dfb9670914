package app.ui.dialog

import android.content.Context
import base.BaseDialogFragment
import devs.noise_reducer.audio_video.R
import adapter.BindingAdapter
import com.google.gson.annotations.SerializedName as b_2
import app.ui.binding.ListItemBinding as DialogFormatSelectionBinding
import videoeditor.compressor.video.databinding.ItemFormatListBinding

/**
 * Lists output formats. A tap sends the item's format string to every registered Callback and then
 * closes the dialog.
 */
class FormatSelectionDialog : BaseDialogFragment<DialogFormatSelectionBinding, FormatSelectionDialog.Callback>(DialogFormatSelectionBinding::inflate) {

    interface Callback {
        fun onFormatSelected(format: String)
    }

    private var currentFormat: String = ""

    val audioFormats: List<FormatOptionModel> = listOf(
        FormatOptionModel(title = "aac", format = "aac", description = "High quality audio format", mimeType = "audio/*"),
        FormatOptionModel(title = "mp3", format = "mp3", description = "Used widely as a audio format", mimeType = "audio/*")
    )

    val videoFormats: List<FormatOptionModel> = listOf(
        FormatOptionModel(title = "mp4", format = "mp4", description = "Most popular video format", mimeType = "video/*"),
        FormatOptionModel(title = "mkv", format = "mkv", description = "Used widely as a video format", mimeType = "video/*"),
        FormatOptionModel(title = "avi", format = "avi", description = "Used widely as a video format", mimeType = "video/*"),
        FormatOptionModel(title = "flv", format = "flv", description = "Used widely as a video format", mimeType = "video/*"),
        FormatOptionModel(title = "mpeg", format = "mpeg", description = "Used widely as a video format", mimeType = "video/*"),
        FormatOptionModel(title = "mov", format = "mov", description = "Used widely as a video format", mimeType = "video/*"),
        FormatOptionModel(title = "mpg", format = "mpg", description = "Used widely as a video format", mimeType = "video/*"),
        FormatOptionModel(title = "3gp", format = "3gp", description = "Used widely as a video format", mimeType = "video/*")
    )

    private val adapter: BindingAdapter<FormatOptionModel, ItemFormatListBinding> = BindingAdapter(
        ItemFormatListBinding::inflate,
        { itemBinding, item, position ->
            itemBinding.title.text = item.title
            itemBinding.description.text = item.description
            
            // Any mimeType not starting with "audio/" gets the movie icon.
            if (item.mimeType.startsWith("audio/")) {
                itemBinding.icon.setImageResource(R.drawable.ic_music)
            } else {
                itemBinding.icon.setImageResource(R.drawable.ic_movie)
            }

            // Callbacks receive format, not title. The dialog is dismissed only after all of them
            // have run.
            itemBinding.container.setOnClickListener {
                callbacks.forEach { it.onFormatSelected(item.format) }
                dismiss()
            }
            
            // Only show "fast" tag for MKV or if it matches the input format
            val showFast = item.format == "mkv" || item.format == currentFormat
            itemBinding.fast.visibility = if (showFast) android.view.View.VISIBLE else android.view.View.GONE
        }
    )

    override fun setupContent() {
        binding.recyclerView.adapter = adapter
        
        arguments?.getString("INPUT_VIDEO_CODEC")
        
        // This is assigned before submitList so the first bind already sees it. When the argument
        // is absent it stays empty, and only mkv shows the fast tag.
        currentFormat = arguments?.getString("INPUT_VIDEO_FORMAT") ?: ""

        // A missing flag counts as false. Video input lists the 2 audio formats followed by the 8
        // video ones (10 rows). Any other input lists only the 2 audio rows.
        if (arguments?.getBoolean("EXTRA_IS_VIDEO") == true) {
            adapter.submitList(audioFormats + videoFormats)
        } else {
            adapter.submitList(audioFormats)
        } 

        binding.closeBtn.setOnClickListener{
            dismiss()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        var parent = parentFragment
        // The nearest ancestor fragment implementing Callback wins and ends the search, so the
        // activity is never added alongside it. The contains check keeps a reattach from
        // registering it twice.
        while (parent != null) {
            if (parent is Callback) {
                if (!callbacks.contains(parent as Callback)) {
                    callbacks.add(parent as Callback)
                }
                return
            }
            parent = parent.parentFragment
        }
        
        // The host activity is consulted only when no ancestor fragment implements Callback.
        if (activity is Callback) {
            val callback = activity as Callback
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
            activity as Callback
        }
    }

    override fun getDialogTag(): String {
        return "dialog_format_selection"
    }

    override fun getTheme(): Int {
        return R.style.FormatDialogTheme
    }

    data class FormatOptionModel(
        @b_2("title")
        val title: String, 
        @b_2("format")
        val format: String,
        @b_2("description")
        val description: String,
        @b_2("mimeType")
        val mimeType: String
    )
}
