package app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.calverix.mediaplayer.PlayerActivity
import app.audio.recorder.WaveformListener
import app.sharing.AppPreferences
import app.sharing.ShareOptionBinder
import app.sharing.ShareOptionInflater
import app.sharing.ShareTargets
import app.ui.RemoteConfigValues
import adapter.BindingListAdapter
import ads.InterstitialAdRunnable
import base.BaseDialogFragment
import click.onClick
import conversion.ConversionStatus
import converter.ConverterInfo
import converter.ShareOptionModel
import analytics.AppContext
import devs.core.views.RoundedImageView
import devs.noise_reducer.audio_video.R
import extensions.Checks
import media.MediaFormats
import rating.RatingDialog
import androidx.core.os.bundleOf
import videoeditor.compressor.video.MainActivity
import app.ui.binding.DetailScreenBinding as DialogConverterProgressBinding
import app.ui.binding.ImageBinding
import androidx.core.content.FileProvider
import videoeditor.compressor.video.service.converter.ConverterService
import java.io.File
import kotlin.math.max

/**
 * Dialog fragment to show when a conversion is in progress
 */
class ConverterProgressDialog : BaseDialogFragment<DialogConverterProgressBinding, ConverterProgressDialog.Callback>(BindingInflater),
    ServiceConnection, WaveformListener {
    var service: ConverterService? = null
    private var progressText: TextView? = null
    private var model: ConverterInfo? = null

    /**
     * Runs on the main looper so onLevel may be called from any thread. The percentage travels in
     * msg.what, so a level of 0.42 arrives as 42 and shows "42%".
     */
    private val progressHandler = Handler(Looper.getMainLooper()) { msg ->
        progressText?.text = String.format("%d%%", msg.what)
        true
    }

    override fun getDialogTag(): String = "dialog_convert_progress"

    override fun onStart() {
        super.onStart()

        Intent(context, ConverterService::class.java).run {
            // Bound in onStart and unbound in onStop so the connection lives only while the dialog
            // is visible. BIND_AUTO_CREATE starts the service if it is not already running.
            activity?.bindService(this, this@ConverterProgressDialog, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onStop() {
        super.onStop()
        // unbinding calls no onServiceDisconnected, so the service's callback is dropped here
        service?.progressCallback = null
        activity?.unbindService(this)
    }

    override fun onLevel(level: Float) {
        // The cast truncates rather than rounds, so 0.999 shows as 99% and only a level of 1.0
        // reaches 100%.
        progressHandler.sendEmptyMessage((level * 100).toInt())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        var parentFragment: Fragment? = this.parentFragment

        // The nearest parent fragment implementing Callback wins over the activity
        while (parentFragment != null) {
            if (parentFragment is Callback) {
                val callback = parentFragment as ConverterProgressDialog.Callback
                // The contains check keeps a repeated attach from registering the same callback
                // twice.
                if (!this.callbacks.contains(callback)) {
                    this.callbacks.add(callback)
                }
                return
            }

            parentFragment = parentFragment.parentFragment
        }

        if (activity is Callback) {
            val callback = activity as ConverterProgressDialog.Callback
            if (!this.callbacks.contains(callback)) {
                this.callbacks.add(callback)
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Back press and outside touches cannot dismiss the dialog; only its buttons close it.
        isCancelable = false
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Checks.safeRun {
            // A binder of any other type leaves service null, so the two calls below do nothing.
            this.service = (binder as? ConverterService.LocalBinder)?.service
            // Tied to viewLifecycleOwner, so status updates stop when the dialog view is
            // destroyed.
            service?.statusLiveData?.observe(viewLifecycleOwner, EventObserver<Any>(this))
            this.service?.progressCallback = this
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Cleared before the reference is dropped so the service no longer reports levels to this
        // dialog.
        service?.progressCallback = null
        this.service = null
    }

    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogConverterProgressBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogConverterProgressBinding {
            val view = p1.inflate(R.layout.dialog_converter_progress, p2, false).apply {
                // Attaching requires a parent, so p3 true with a null p2 throws here.
                if (p3) p2!!.addView(this)
            }

            // missingId is set before each lookup, so when one fails the exception names the first
            // view that was not found. Keep each assignment directly above its lookup.
            var missingId = R.id.cancel_button
            run {
                val cancelButton = view.findViewById<TextView>(R.id.cancel_button) ?: return@run
                missingId = R.id.done_button
                val doneButton = view.findViewById<TextView>(R.id.done_button) ?: return@run
                missingId = R.id.errorAnimation
                val errorAnimation = view.findViewById<LottieAnimationView>(R.id.errorAnimation) ?: return@run
                missingId = R.id.loadingAnimation
                val loadingAnimation = view.findViewById<LottieAnimationView>(R.id.loadingAnimation) ?: return@run
                // The root itself is the main view, so it is passed twice below. The cast throws
                // ClassCastException if the layout root is not a LinearLayout.
                val main = view as LinearLayout
                missingId = R.id.outputDelete
                val outputDelete = view.findViewById<ImageView>(R.id.outputDelete) ?: return@run
                missingId = R.id.outputOptions
                val outputOptions = view.findViewById<ConstraintLayout>(R.id.outputOptions) ?: return@run
                missingId = R.id.outputPath
                val outputPath = view.findViewById<TextView>(R.id.outputPath) ?: return@run
                missingId = R.id.outputPlay
                val outputPlay = view.findViewById<ImageView>(R.id.outputPlay) ?: return@run
                missingId = R.id.progressTV
                val progressTV = view.findViewById<TextView>(R.id.progressTV) ?: return@run
                missingId = R.id.shareOptions
                val shareOptions = view.findViewById<RecyclerView>(R.id.shareOptions) ?: return@run
                missingId = R.id.status
                val status = view.findViewById<TextView>(R.id.status) ?: return@run
                missingId = R.id.successThumbView
                val successThumbView = view.findViewById<FrameLayout>(R.id.successThumbView) ?: return@run
                missingId = R.id.thumbnailImage
                val thumbnailImage = view.findViewById<RoundedImageView>(R.id.thumbnailImage) ?: return@run

                return DialogConverterProgressBinding(
                    main,
                    cancelButton,
                    doneButton,
                    errorAnimation,
                    loadingAnimation,
                    main,
                    outputDelete,
                    outputOptions,
                    outputPath,
                    outputPlay,
                    progressTV,
                    shareOptions,
                    status,
                    successThumbView,
                    thumbnailImage
                )
            }

            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    override fun getTheme(): Int = R.style.DialogTheme

    override fun setupViews() {
        progressText = binding.progressTV

        // A model already set through updateState is kept; the argument is read only when none is
        // set, and a value of another type yields null.
        model = if (model == null) arguments?.get("KEY_MODEL") as? ConverterInfo else model

        binding.main.clipToOutline = true
        binding.cancelButton.onClick {
            service?.run {
                // When the service is not connected, cancel only closes the dialog and nothing is
                // stopped.
                notificationHelper.updateText("Failed")
                stopProcessing()
            }
            dismiss()
            dispatchAction(DialogCloseAction.INSTANCE)
        }
        binding.doneButton.onClick {
            dismiss()
            dispatchAction(
                DialogDismissAction.INSTANCE
            )

            model?.run {
                if (status == ConversionStatus.SUCCESS) {
                    activity.run {
                        if (this is MainActivity) {
                            // The interstitial is only considered when the rating dialog was not shown
                            if (!checkAndShowRateDialog(this)) {
                                checkAndShowInterstitialAd(this)
                            }
                        }
                    }
                }
            }
        }

        binding.outputPlay.setOnClickListener { playOutput(this) }
        model?.apply {
            updateState(this)
        }

        binding.thumbnailImage.setOnClickListener { playOutput(this) }
        binding.outputDelete.setOnClickListener(DeleteClickListener())
    }

    private fun checkAndShowRateDialog(activity: MainActivity): Boolean {
        val appPrefs = AppPreferences.instance

        // The stored frequency is raised to the remote minimum, e.g. a stored 2 with a minimum of
        // 5 gives 5.
        val frequency = appPrefs.getRatingFrequency().let {
            val minFreq = RemoteConfigValues.remoteConfig.getLong("rating_frequency").toInt()
            return@let if (it < minFreq) minFreq else it
        }

        // With frequency 3 the dialog is a candidate at save counts 3, 6 and 9, and then only
        // until "is_rating_shown" is true.
        if (appPrefs.getSaveSuccessCount().rem(frequency) == 0) {
            val prefs = AppPreferences.preferences

            if (!prefs.getBoolean("is_rating_shown", false)) {
                RatingDialog().apply {
                    arguments = Bundle()
                }.show(activity.supportFragmentManager, "TAGS")
                AppContext.analytics.logEvent("rating_dialog_shown".lowercase(), bundleOf())
                return true
            }
        }
        return false
    }

    private fun checkAndShowInterstitialAd(activity: MainActivity) {
        val appPrefs = AppPreferences.instance
        val remoteConfig = RemoteConfigValues.remoteConfig

        if (remoteConfig.getBoolean("show_ad_on_on_dismiss_btn") && appPrefs.getSaveSuccessCount()
                .rem(max(remoteConfig.getLong("interstitial_frequency").toInt(), 1)) == 0
        ) {
            AppContext.analytics.logEvent("ad_interstitial_show".lowercase(), bundleOf())
            activity.runOnUiThread(
                InterstitialAdRunnable(
                    activity,
                    remoteConfig.getLong("ad_show_dialog_duration")
                )
            )
        }
    }

    private fun playOutput(dialog: ConverterProgressDialog) {
        dialog.model?.run {
            val title = outputPath.split("/").last()
            PlayerActivity.start(
                dialog.activity!!,
                outputPath,
                title
            )
        }
    }

    private fun shareOutput(activity: Activity, pathOrUri: String, isVideo: Boolean, packageName: String?) {
        try {
            val uri = FileProvider.getUriForFile(activity, "devs.noise_reducer.audio_video.provider", File(pathOrUri))
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = if (isVideo) "video/*" else "audio/*"
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // With a package set, a target app that is not installed makes startActivity throw
            // ActivityNotFoundException, which ends in the toast below.
            if (packageName != null) {
                intent.setPackage(packageName)
            }
            // Without a target package the system chooser is shown
            if (packageName == null) {
                activity.startActivity(Intent.createChooser(intent, "Share to..."))
            } else {
                activity.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "App is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Visibility by status: PROCESSING shows cancel, progress and loading; SUCCESS shows done,
     * thumbnail and output options; FAILED shows done and the error animation. Any other status
     * hides all of these and leaves only the status text.
     */
    fun updateState(converterInfo: ConverterInfo) {
        model = converterInfo

        with(binding) {
            status.text = converterInfo.status.label
            cancelButton.visibility =
                if (converterInfo.status == ConversionStatus.PROCESSING) View.VISIBLE else View.GONE
            progressTV.visibility =
                if (converterInfo.status == ConversionStatus.PROCESSING) View.VISIBLE else View.GONE
            doneButton.visibility =
                if (converterInfo.status == ConversionStatus.SUCCESS || converterInfo.status == ConversionStatus.FAILED) View.VISIBLE else View.GONE
            loadingAnimation.visibility =
                if (converterInfo.status == ConversionStatus.PROCESSING) View.VISIBLE else View.GONE
            successThumbView.visibility =
                if (converterInfo.status == ConversionStatus.SUCCESS) View.VISIBLE else View.GONE
            errorAnimation.visibility =
                if (converterInfo.status == ConversionStatus.FAILED) View.VISIBLE else View.GONE
            outputOptions.visibility =
                if (converterInfo.status == ConversionStatus.SUCCESS) View.VISIBLE else View.GONE
            if (converterInfo.status == ConversionStatus.SUCCESS) {
                outputPath.text = "Saved    in: ${converterInfo.outputPath}"

                // The adapter is rebuilt on every successful update and captures that update's
                // converterInfo, so sharing always uses the latest output path.
                shareOptions.adapter = BindingListAdapter<ShareOptionModel, ImageBinding>(ShareOptionInflater.INSTANCE as (LayoutInflater, ViewGroup?, Boolean) -> ImageBinding, ShareOptionBinder { shareOption: ShareOptionModel ->
                    activity?.apply {
                        shareOutput(
                            this,
                            converterInfo.outputPath,
                            MediaFormats.isVideo(converterInfo.outputFormat),
                            shareOption.packageName
                        )
                    }
                } as (ImageBinding, ShareOptionModel, Int) -> Unit).apply {
                    submitList(ShareTargets.shareTargets)
                }

                Checks.loadImage(
                    thumbnailImage, path = converterInfo.outputPath, placeholder = when {
                        MediaFormats.isVideo(converterInfo.outputFormat) -> R.drawable.video_placeholder
                        else -> R.drawable.music_placeholder_png
                    }
                )
            }
        }
    }

    inner class DeleteClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            this@ConverterProgressDialog.model?.run {
                val safeContext = activity
                AlertDialog.Builder(safeContext)
                    .setTitle("Warning")
                    .setMessage("This will delete this video.\nAre you sure?")
                    .setPositiveButton("Delete", DeleteConfirmListener(this))
                    .setNegativeButton("Cancel", null)
                    .show()
            }
        }

        inner class DeleteConfirmListener(private val model: ConverterInfo) :
            DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // The dialog closes whether or not the file was actually deleted.
                File(model.outputPath).delete()
                dismiss()
            }
        }
    }

    interface Callback {
        fun onConverterDismissed()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
