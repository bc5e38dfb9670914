package app.noise.ui

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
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
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback as e_2
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import app.ui.binding.ProfileScreenBinding as FragmentNrNewBinding
import app.ui.binding.ItemStatusBinding
import app.ui.binding.InnerBinding as PreviewBinding
import app.ui.binding.NestedBinding as ReducerStatusBinding
import devs.core.BaseFragment
import devs.noise_reducer.audio_video.R
import events.CancelRequestEvent
import extensions.onClick
import app.audio.recorder.WaveformListener
import app.solteria.handlers.NrStatus
import navigation.BottomNavigationHelper
import util.Checks
import videoeditor.compressor.video.service.noisereducer.SolteRiaService2
import app.ui.MainActivityViewModel

abstract class SolteRiaFragment() : BaseFragment<FragmentNrNewBinding>(
    BindingInflater
), ServiceConnection, WaveformListener {

    override fun onStart() {
        super.onStart()
        noiseService?.progressListener = this
        startNoiseService()
    }

    override fun onStop() {
        super.onStop()
        // The listener is cleared before unbinding so no progress callbacks reach the fragment
        // while it is stopped.
        noiseService?.progressListener = null
        stopNoiseService()
    }

    var noiseService: SolteRiaService2? = null
    val viewModel: MainActivityViewModel by viewModels()

    private lateinit var statusText: TextView
    private lateinit var progressBar: ProgressBar
    @JvmField val steps = listOf(
        NrStatus.CONVERT_TO_WAV,
        NrStatus.MERGE_WITH_VIDEO,
        NrStatus.CONVERT_TO_PCM,
        NrStatus.DENOISE
    )
    @JvmField var navigationHelper: BottomNavigationHelper? = null
    // one observer, however often the service is bound again
    private val statusObserver = ReducerStatusObserver<Any>(this)

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        with(binding.reducerStatus) {
            statusText = this.progressText
            this@SolteRiaFragment.progressBar = binding.reducerStatus.progressBar
            this.cancelBtn.onClick {
                // The processing view is shown as soon as the button is tapped, before the cancel
                // event is handled.
                binding.processingView.visibility = View.VISIBLE
                EventDispatcher.getDefault().post(CancelRequestEvent())
            }
        }
        // nearest parent fragment providing bottom navigation, else the activity
        navigationHelper = generateSequence(parentFragment) { it.parentFragment }
            .firstOrNull { it is BottomNavigationHelper } as? BottomNavigationHelper
            ?: activity as? BottomNavigationHelper
    }

    /**
     * Back is swallowed while the service reports it is running. With no bound service, isRunning
     * is null, which counts as not running.
     */
    open override fun handleBackPressed(callback: e_2) {
        if (noiseService?.isRunning != true) {
            super.handleBackPressed(callback)
        }
    }

    fun startNoiseService() {
        // With no attached activity, nothing is started or bound.
        activity?.also {
            val intent = Intent(it, SolteRiaService2::class.java)
            // The service is started before it is bound, so it is not tied only to this binding
            // and can keep running after unbindService.
            ContextCompat.startForegroundService(it, intent)
            it.bindService(intent, this, Context.BIND_AUTO_CREATE)
        }
    }

    fun stopNoiseService() {
        // unbindService throws IllegalArgumentException when this connection is not bound, e.g. if
        // onStop runs before a bind succeeded.
        try {
            activity?.also {
                it.unbindService(this)
            }
        } catch (e: Exception) {
            // the service may not be bound
        }
        // The reference is cleared even when unbinding failed, so later null checks treat the
        // service as gone.
        noiseService = null
    }

    /**
     * Progress updates are sent through this main-looper handler so the views are only touched on
     * the UI thread, whatever thread calls onLevel.
     */
    private val progressHandler = Handler(Looper.getMainLooper()) { msg ->
        if (::statusText.isInitialized) {
            // String.format uses the default locale, so 42.5 shows as "42.5%" or "42,5%" depending
            // on the device.
            statusText.text = "%.1f%%".format(msg.obj)
        }
        if (::progressBar.isInitialized) {
            // toInt truncates, so 99.9 fills the bar to 99 while the text reads "99.9%".
            progressBar.setProgress((msg.obj as Float).toInt(), true)
        }
        true
    }

    override fun onLevel(level: Float) {
        // The level is scaled to a percentage, e.g. 0.425 becomes 42.5 and is boxed as a Float
        // into msg.obj; the handler casts it back.
        progressHandler.sendMessage(progressHandler.obtainMessage(0, level * 100))
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Checks.runSafely {
            // A binder of any other type yields a null service, and the steps below are skipped
            // through the null-safe calls.
            noiseService = (binder as? SolteRiaService2.LocalBinder)?.outer
            noiseService?.let {
                // The observer is tied to the view lifecycle, so it stops receiving states once
                // the view is destroyed.
                it.processState.observe(
                    viewLifecycleOwner,
                    statusObserver
                )
            }
            noiseService?.progressListener = this
            viewModel.setLoading(false)
        }
    }

    fun showReadyState() {
        viewModel.setLoading(true)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The system calls this when the service's process dies unexpectedly; the listener is
        // dropped so the dead instance is no longer referenced.
        noiseService?.progressListener = null
        noiseService = null
        showReadyState()
    }

    override val screenName = "nr_fragment_new"

    /**
     * Manual view binding for fragment_nr_new. Each required view is looked up by ID and a missing
     * one throws NullPointerException naming the resource.
     */
    object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentNrNewBinding> {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentNrNewBinding {
            // Inflated with attachToParent false, then added by hand below when the caller asks
            // for attachment.
            val view = p1.inflate(
                R.layout.fragment_nr_new,
                p2,
                false
            )
            if (p3) {
                // Attaching requires a parent; passing true with a null parent throws here.
                p2!!.addView(view)
            }
            val idcontrolContainer = R.id.controlContainer
            val controlContainer =
                ViewBindings.findChildViewById<ConstraintLayout>(view, idcontrolContainer)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idcontrolContainer)}")
            val idframeContainer = R.id.frame_container
            val frameContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, idframeContainer)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idframeContainer)}")
            val idimportFile = R.id.importFile
            val importFile =
                ViewBindings.findChildViewById<LinearLayout>(view, idimportFile)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idimportFile)}")
            val idimportFileBtn = R.id.importFileBtn
            val importFileBtn =
                ViewBindings.findChildViewById<MaterialCardView>(view, idimportFileBtn)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idimportFileBtn)}")
            val idplayNoiseless = R.id.playNoiseless
            val playNoiseless =
                ViewBindings.findChildViewById<LinearLayout>(view, idplayNoiseless)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayNoiseless)}")
            val idplayNoiselessBtn = R.id.playNoiselessBtn
            val playNoiselessBtn =
                ViewBindings.findChildViewById<MaterialCardView>(view, idplayNoiselessBtn)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayNoiselessBtn)}")
            val idplayOriginal = R.id.playOriginal
            val playOriginal =
                ViewBindings.findChildViewById<LinearLayout>(view, idplayOriginal)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayOriginal)}")
            val idplayOriginalBtn = R.id.playOriginalBtn
            val playOriginalBtn =
                ViewBindings.findChildViewById<MaterialCardView>(view, idplayOriginalBtn)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayOriginalBtn)}")
            val idplayOriginalIcon = R.id.playOriginalIcon
            val playOriginalIcon =
                ViewBindings.findChildViewById<ImageView>(view, idplayOriginalIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayOriginalIcon)}")
            val idplayOriginalTitle = R.id.playOriginalTitle
            val playOriginalTitle =
                ViewBindings.findChildViewById<TextView>(view, idplayOriginalTitle)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayOriginalTitle)}")
            val idplayReducedIcon = R.id.playReducedIcon
            val playReducedIcon =
                ViewBindings.findChildViewById<ImageView>(view, idplayReducedIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayReducedIcon)}")
            val idplayReducedTitle = R.id.playReducedTitle
            val playReducedTitle =
                ViewBindings.findChildViewById<TextView>(view, idplayReducedTitle)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idplayReducedTitle)}")
            val idpreview = R.id.preview
            val preview =
                ViewBindings.findChildViewById<View>(view, idpreview)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idpreview)}")
            // These children are searched inside the preview include, not the whole layout, so the
            // IDs need only be unique within it.
            val idcannotPlayHint = R.id.cannotPlayHint
            val cannotPlayHint =
                ViewBindings.findChildViewById<LinearLayout>(preview, idcannotPlayHint)
                    ?: throw NullPointerException("Missing required view with ID: ${preview.resources.getResourceName(idcannotPlayHint)}")
            val idplayerView = R.id.playerView
            val playerView =
                ViewBindings.findChildViewById<StyledPlayerView>(preview, idplayerView)
                    ?: throw NullPointerException("Missing required view with ID: ${preview.resources.getResourceName(idplayerView)}")
            // The preview include must have a FrameLayout root, or this cast throws
            // ClassCastException. The same view is passed twice to PreviewBinding.
            val formatInfo = preview as FrameLayout
            val idvisualizerFrame = R.id.visualizerFrame
            val visualizerFrame =
                ViewBindings.findChildViewById<FrameLayout>(preview, idvisualizerFrame)
                    ?: throw NullPointerException("Missing required view with ID: ${preview.resources.getResourceName(idvisualizerFrame)}")
            val previewBinding = PreviewBinding(
                formatInfo,
                cannotPlayHint,
                playerView,
                formatInfo,
                visualizerFrame
            )
            val idpreviewContainer = R.id.previewContainer
            val previewContainer =
                ViewBindings.findChildViewById<FrameLayout>(view, idpreviewContainer)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idpreviewContainer)}")
            val idprocessingView = R.id.processingView
            val processingView =
                ViewBindings.findChildViewById<LinearLayout>(view, idprocessingView)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idprocessingView)}")
            val idreducerStatus = R.id.reducerStatus
            val reducerStatus =
                ViewBindings.findChildViewById<View>(view, idreducerStatus)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idreducerStatus)}")
            val idcancelBtn = R.id.cancelBtn
            // The status controls are looked up inside the reducerStatus include.
            val cancelBtn =
                ViewBindings.findChildViewById<MaterialButton>(reducerStatus, idcancelBtn)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idcancelBtn)}")
            val iddismissBtn = R.id.dismissBtn
            val dismissBtn =
                ViewBindings.findChildViewById<MaterialButton>(reducerStatus, iddismissBtn)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(iddismissBtn)}")
            val idprogressBar = R.id.progressBar
            val progressBar =
                ViewBindings.findChildViewById<ProgressBar>(reducerStatus, idprogressBar)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idprogressBar)}")
            val idprogressText = R.id.progressText
            val progressText =
                ViewBindings.findChildViewById<TextView>(reducerStatus, idprogressText)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idprogressText)}")
            val idprogressView = R.id.progressView
            val progressView =
                ViewBindings.findChildViewById<ConstraintLayout>(reducerStatus, idprogressView)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idprogressView)}")
            val idresultIcon = R.id.resultIcon
            val resultIcon =
                ViewBindings.findChildViewById<ImageView>(reducerStatus, idresultIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idresultIcon)}")
            val idresultMsg = R.id.resultMsg
            val resultMsg =
                ViewBindings.findChildViewById<TextView>(reducerStatus, idresultMsg)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idresultMsg)}")
            val idresultView = R.id.resultView
            val resultView =
                ViewBindings.findChildViewById<LinearLayout>(reducerStatus, idresultView)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idresultView)}")
            val idstatus = R.id.status
            val status =
                ViewBindings.findChildViewById<TextView>(reducerStatus, idstatus)
                    ?: throw NullPointerException("Missing required view with ID: ${reducerStatus.resources.getResourceName(idstatus)}")
            val reducerStatusBinding = ReducerStatusBinding(
                reducerStatus as FrameLayout,
                cancelBtn,
                dismissBtn,
                progressBar,
                progressText,
                progressView,
                resultIcon,
                resultMsg,
                resultView,
                status
            )
            val idsaveAs = R.id.saveAs
            val saveAs =
                ViewBindings.findChildViewById<LinearLayout>(view, idsaveAs)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idsaveAs)}")
            val idsaveAsBtn = R.id.saveAsBtn
            val saveAsBtn =
                ViewBindings.findChildViewById<MaterialCardView>(view, idsaveAsBtn)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idsaveAsBtn)}")
            val idtoolbar = R.id.toolbar
            val ntToolBar =
                ViewBindings.findChildViewById<View>(view, idtoolbar)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idtoolbar)}")
            val idnavIcon = R.id.navIcon
            // The toolbar children are looked up inside the toolbar include.
            val navIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(ntToolBar, idnavIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${ntToolBar.resources.getResourceName(idnavIcon)}")
            val idproIcon = R.id.proIcon
            val proIcon =
                ViewBindings.findChildViewById<AppCompatImageView>(ntToolBar, idproIcon)
                    ?: throw NullPointerException("Missing required view with ID: ${ntToolBar.resources.getResourceName(idproIcon)}")
            val idtitle = R.id.title
            val title =
                ViewBindings.findChildViewById<TextView>(ntToolBar, idtitle)
                    ?: throw NullPointerException("Missing required view with ID: ${ntToolBar.resources.getResourceName(idtitle)}")
            // The toolbar include must have a ConstraintLayout root; it fills two slots of
            // ItemStatusBinding.
            val toolbarRoot = ntToolBar as ConstraintLayout
            val ntToolbarBinding = ItemStatusBinding(
                toolbarRoot,
                navIcon,
                proIcon,
                title,
                toolbarRoot
            )
            val idversionHistory = R.id.versionHistory
            val versionHistory =
                ViewBindings.findChildViewById<TextView>(view, idversionHistory)
                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(idversionHistory)}")
            return FragmentNrNewBinding(
                view as ConstraintLayout,
                controlContainer,
                frameContainer,
                importFile,
                importFileBtn,
                playNoiseless,
                playNoiselessBtn,
                playOriginal,
                playOriginalBtn,
                playOriginalIcon,
                playOriginalTitle,
                playReducedIcon,
                playReducedTitle,
                previewBinding,
                previewContainer,
                processingView,
                reducerStatusBinding,
                saveAs,
                saveAsBtn,
                ntToolbarBinding,
                versionHistory
            )
        }
    }
}
