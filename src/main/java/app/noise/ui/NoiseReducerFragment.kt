/*
 * Hosts the noise-reduction screen. It plays the original or reduced sample through an ExoPlayer,
 * shows an optional audio visualizer, and routes imports, recordings and format choices into the
 * view model. onViewReady builds the player, wires the click actions and LiveData observers, and
 * consumes the one-shot arguments set by newInstance. onDestroyView detaches and releases what
 * onViewReady created. A chosen file goes from onMediaSelected into viewModel.loadFile, whose
 * callback calls startNoiseService. A later format choice starts runInBackGround. Bus events reach
 * onEvent only between onStart and onStop.
 */
package app.noise.ui

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import ads.AdDialogRunnable
import ads.showInterstitial
import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.chibde.visualizer.LineBarVisualizer
import result.Result
import devs.noise_reducer.audio_video.R
import app.ui.dialog.ConverterProgressDialog
import app.ui.dialog.FormatSelectionDialog
import app.ui.dialog.ImportTypeSelectionDialog
import app.ui.dialog.UpdateDialog
import events.AppEvent
import events.EventBusHelper
import app.ext.setOnThrottledClick
import model.FileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import converter.StoragePaths
import converter.MediaType
import converter.PlayerInfo
import app.home.MediaSelectionFragment
import navigation.openFragment
import navigation.runAction
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.filebrowser.OutputFragment
import app.sharing.AppPreferences
import app.sharing.PermissionState
import app.audio.recorder.AudioRecorderFragment
import app.ui.ProgressDialogController
import app.ui.RemoteConfigValues
import analytics.AppContext.analytics
import videoeditor.compressor.video.MainActivity

class NoiseReducerFragment : SolteRiaFragment(), MediaSelectionFragment.Listener,
    AudioRecorderFragment.Callback,
    ImportTypeSelectionDialog.Callback,
    FormatSelectionDialog.Callback,
    ConverterProgressDialog.Callback {

    companion object {

        @JvmOverloads
        fun newInstance(
            fileType: MediaType? = null,
            fileModel: FileModel? = null,
            enableBack: Boolean = true
        ): NoiseReducerFragment {
            val bundle = Bundle().apply {
                putBoolean("enable_back", enableBack)
                putSerializable("fileType", fileType)
                putSerializable("fileModel", fileModel)
            }
            return NoiseReducerFragment().apply { arguments = bundle }
        }
    }

    /**
     * Stays null until onViewReady builds it. Every use goes through ?. so calls made before the
     * view exists do nothing.
     */
    @JvmField var player: ExoPlayer? = null
    @JvmField var visualizer: LineBarVisualizer? = null
    /**
     * Its isOriginal flag decides which of the two play buttons playerListener relabels.
     */
    @JvmField var currentSample: PlayerInfo? = null

    private var enableBack = false
    /**
     * Caches the RECORD_AUDIO grant. onResume clears it, so the next updateVisualizer asks the
     * system again and picks up a grant made outside the app.
     */
    var hasAudioPermission = false
    fun updateVisualizer() {
        try {
            // The system is queried only while the cache is false. Once it is true, the check is
            // skipped until the next onResume.
            if (!hasAudioPermission) {
                val micPermissionGranted = ContextCompat.checkSelfPermission(
                    activity!!,
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
                hasAudioPermission = micPermissionGranted
            }
            // A null selection counts as not audio, because null == false is false.
            val isAudioSelected = viewModel.selectedSample.value?.isVideo == false

            // Example: audio is selected and permission is missing. With sdkNot28 true the frame
            // is GONE; with sdkNot28 false it is VISIBLE. Selecting a video always hides it.
            binding.preview.visualizerFrame.visibility = if ((hasAudioPermission || !StoragePaths.sdkNot28) && isAudioSelected)
                View.VISIBLE else View.GONE
            if (hasAudioPermission)
                // The visualizer needs the player's audio session and the mic permission. When
                // onViewReady skipped building the visualizer, it is null and this does nothing.
                player?.let { visualizer?.setPlayer(it.audioSessionId) }
        } catch (e: Exception) {
            // The visualizer is optional; failures here are ignored
        }
    }


    /**
     * After onViewReady the view holds the same instance as player, so both calls reach one
     * player. This also covers the case where the view was given a different player.
     */
    fun pausePlayback() {
        player?.playWhenReady = false
        binding.preview.playerView.player?.pause()
    }

    override fun onPause() {
        super.onPause()
        pausePlayback()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A denial leaves storagePermissionState unchanged. An empty permissions array, as from a
        // cancelled request, does nothing at all.
        Log.d("TAG", "onRequestPermissionsResult: $permissions")
        when {
            permissions.isNotEmpty() -> {
                if (Manifest.permission.RECORD_AUDIO in permissions) {
                    updateVisualizer()
                }
                // Success is published only when every result is granted. One denial among several
                // blocks it.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
                    PermissionState.storagePermissionState.value = Result.Success(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hasAudioPermission = false
    }

    override fun onStart() {
        super.onStart()
        // SolteRiaFragment binds the service; events arrive only while the fragment is started.
        EventBusHelper.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBusHelper.unregister(this)
    }

    /**
     * The labels follow whichever track currentSample marks as playing. While currentSample is null,
     * playback changes leave the labels untouched.
     */
    private val playerListener = object : Player.Listener {
        // Example: the original sample starts playing. The first button then reads "Pause
        // Original" with a pause icon, and the second is reset to "Play Noiseless" with the
        // waveform icon.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            currentSample?.let {
                if (it.isOriginal) {
                    binding.playOriginalTitle.text = if (isPlaying) "Pause Original" else "Play Original"
                    binding.playReducedTitle.text = "Play Noiseless"
                    binding.imageOne.setImageResource(if (isPlaying) R.drawable.ic_pause_outline else R.drawable.ic_play_arrow)
                    binding.imageTwo.setImageResource(R.drawable.ic_soundwave)
                } else {
                    binding.playOriginalTitle.text = "Play Original"
                    binding.playReducedTitle.text = if (isPlaying) "Pause Noiseless" else "Play Noiseless"
                    binding.imageTwo.setImageResource(if (isPlaying) R.drawable.ic_pause_outline else R.drawable.ic_soundwave)
                    binding.imageOne.setImageResource(R.drawable.ic_play_arrow)
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Only the isReady observer in onViewReady hides this hint again.
            binding.preview.cannotPlayHint.visibility = View.VISIBLE
        }

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // Playback ended: stop and rewind to the start
                Player.STATE_ENDED -> {
                    player?.playWhenReady = false
                    player?.seekTo(0)
                }
            }

        }
    }

    override fun onCreate(bundle: Bundle?) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        super.onCreate(bundle)
        // maxOf guards against a zero or negative remote value. Example: count 6 with frequency 3
        // gives 6 % 3 == 0, so the ad shows. With frequency 0 the divisor becomes 1, so the ad
        // shows on every creation.
        if (AppPreferences.instance.getSaveSuccessCount() % maxOf(
                RemoteConfigValues.remoteConfig.getLong("interstitial_frequency").toInt(), 1
            ) == 0
        ) {
            activity?.let {
                showInterstitial(it)
            }
        }
    }

    override fun onDestroyView() {
        // This pairs with the addListener(playerListener) call in onViewReady. The listener writes to
        // binding, so it must not outlive the view.
        player?.removeListener(playerListener)
        player?.release()
        visualizer?.release()
        super.onDestroyView()
    }


    override fun onViewReady(bundle: Bundle?) {
        super.onViewReady(bundle)

        // Falls back to true when the fragment was created without arguments.
        enableBack = arguments?.getBoolean("enable_back") ?: true

        // The visualizer is inflated only when sdkNot28 holds. Otherwise it stays null, and
        // updateVisualizer and onDestroyView skip it.
        if (StoragePaths.sdkNot28) {
            val wave = layoutInflater.inflate(R.layout.audio_visualizer, null, false)
            visualizer = wave.findViewById(R.id.visualizer)
            visualizer?.apply {
                setColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.visualizer_color
                    )
                )
                setDensity(70f)

                // Clears the frame first so a recreated view does not stack a second visualizer.
                binding.preview.visualizerFrame.removeAllViews()
                binding.preview.visualizerFrame.addView(visualizer)
            }
        }

        // Each action gets this fragment and runs through a throttled click, so rapid taps do not
        // fire twice.
        binding.saveAs.setOnThrottledClick(SaveButtonAction(this))
        binding.importFile.setOnThrottledClick(ImportButtonAction(this))
        binding.playOriginal.setOnThrottledClick(PlayOriginalAction(this))
        binding.playNoiseless.setOnThrottledClick(PlayReducedAction(this))

        binding.reducerStatus.dismissBtn.setOnThrottledClick(ReducerStatusHideAction(this))
        // context!! throws if the fragment is detached. With playWhenReady true, any media the
        // observers load starts at once.
        player = ExoPlayer.Builder(context!!).build()
        binding.preview.playerView.player = player
        player?.playWhenReady = true
        player?.addListener(playerListener)

        // Runs after the player exists, so the visualizer can bind to its audio session id.
        updateVisualizer()
        viewModel.isReady.observe(viewLifecycleOwner) {
            // The hint shows while isReady holds null and hides for any non-null value.
            binding.preview.cannotPlayHint.visibility = if (it == null) View.VISIBLE else View.GONE
        }
        viewModel.selectedSample.observe(viewLifecycleOwner, PreviewStateObserver<Any>(this))
        viewModel.togglePlayback.observe(viewLifecycleOwner, PlayerPlaybackObserver<Any>(this))
        viewModel.isDenoising.observe(viewLifecycleOwner, ProcessingVisibilityObserver<Any>(this))
        // Shows the status panel on every emission, true or false. A second observer on
        // isDenoising is registered just above.
        viewModel.isDenoising.observe(viewLifecycleOwner) { _ ->
            binding.reducerStatus.root.visibility = View.VISIBLE
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { }
        binding.versionHistory.text = "Version 1.1.0.35"

        with(binding.toolbar) {
            // enableBack picks the back arrow or the menu icon. Below, it also decides whether
            // proIcon is visible.
            navigationIcon.setImageResource(if (enableBack) R.drawable.ic_baseline_arrow_back_24 else R.drawable.ic_menu_24)
            navigationIcon.setOnClickListener {
                if (enableBack) {
                    activity?.onBackPressed()
                } else {

                    // Dismisses the nearest ancestor fragment that is a ProgressDialogController. The
                    // activity is used only when no ancestor qualifies.
                    var currentFragment: Fragment? = parentFragment
                    // Walks up the parent chain so the menu icon closes the nearest enclosing
                    // ProgressDialogController.
                    while (currentFragment != null) {
                        if (currentFragment is ProgressDialogController) {
                            currentFragment.dismiss()
                            return@setOnClickListener // Exit after processing
                        }
                        currentFragment = currentFragment.parentFragment
                    }

                    if (activity is ProgressDialogController) {
                        (activity as ProgressDialogController).dismiss()
                    }

                }
            }
            proIcon.visibility = if (enableBack) View.VISIBLE else View.INVISIBLE
            proIcon.setOnClickListener {
                runAction {
                    // Playback is paused before OutputFragment covers the container, so audio does
                    // not keep running underneath it.
                    pausePlayback()
                    showFragment(OutputFragment.newInstance(true))
                }
            }

        }

        // The update dialog appears whenever isAppVersionSupported returns true.
        if (RemoteConfigValues.isAppVersionSupported())
            UpdateDialog().show(childFragmentManager, "APP_UPDATE_DIALOG")

        // The delay waits on IO, then the fragment work switches to Main. lifecycleScope cancels
        // both if the fragment is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            launch(Dispatchers.Main) {
                val fileType = arguments?.getSerializable("fileType") as? MediaType
                // applied once, not again when the view is made anew
                arguments?.remove("fileType")
                fileType?.let {
                    showFragment(MediaSelectionFragment.newInstance(it))
                }
            }
        }
        // Unlike fileType, the file is handled at once with no delay. Removing it keeps a
        // recreated view from loading it again.
        val fileModel = arguments?.getSerializable("fileModel") as? FileModel
        arguments?.remove("fileModel")
        fileModel?.let {
            onMediaSelected(it)
        }
    }

    override fun onImportTypeSelected(type: String) {

        // Logs a click whose key and value are both, for example, "nr_import_audio". Any type
        // other than "audio" or "video" logs only this click and opens nothing.
        val key = "nr_import_$type"
        analytics.logEvent("click", bundleOf(key to key))
        when (type) {
            "audio" -> {
                analytics.logEvent(
                    "import_type_audio",
                    bundleOf()
                )

                val fragment = MediaSelectionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("KEY_FILE_TYPE", MediaType.AUDIO)
                    }
                }
                showFragment(fragment)
            }

            "video" -> {
                analytics.logEvent(
                    "import_type_video",
                    bundleOf()
                )

                val fragment = MediaSelectionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("KEY_FILE_TYPE", MediaType.VIDEO)
                    }
                }
                showFragment(fragment)
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the fragment calls below can touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppEvent) {
        when (event) {
            is AppEvent.ShowFragment -> {
                showFragment(null)
            }

            is AppEvent.ReopenImport -> {
                // A null name with POP_BACK_STACK_INCLUSIVE pops every child entry, so a fresh
                // MediaSelectionFragment opens on an empty stack.
                childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                showFragment(MediaSelectionFragment())
            }

            is AppEvent.PathSelected -> TODO()
            is AppEvent.RecordFinished -> {
            }
            else -> {}
        }
    }

    override fun onRecordingSaved(model: FileModel) {
        onMediaSelected(model)
    }

    override fun onMediaSelected(item: FileModel) {
        // isDenoising becomes true before loading, which fires both of its observers registered in
        // onViewReady.
        viewModel.isDenoising.value = true
        ReducerStatusHideAction(this).invoke()
        // The load runs in viewModelScope on IO, so it is not tied to the fragment's view.
        // startNoiseService is called from the loader's callback.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadFile(item) { startNoiseService() }
        }
        (activity as? MainActivity)?.let { mainActivity ->
            if (RemoteConfigValues.remoteConfig.getBoolean("show_ad_after_file_select")) {
                val duration = RemoteConfigValues.remoteConfig.getLong("ad_show_dialog_duration")
                mainActivity.runOnUiThread(AdDialogRunnable(mainActivity, duration))
            }
        }
    }

    fun showFragment(
        fragment: Fragment?,
        pair: Pair<View, String>? = null
    ) {
        // Every child screen is placed in frameContainer. The pair argument does not take part.
        openFragment(fragment, binding.frameContainer.id)
    }

    override fun onFormatSelected(format: String) {
        // Throws if the fragment is detached.
        val context = activity!!
        // A conversion needs a loaded media. Without one, the user gets a toast and nothing
        // starts.
        val uri = viewModel.mediaInfo
        if (uri == null) {
            Toast.makeText(context, "Please select a media first", Toast.LENGTH_SHORT).show()
            return
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The fragment itself is passed to runInBackGround, and the work runs on IO in
            // viewModelScope.
            viewModel.runInBackGround(format, this@NoiseReducerFragment)
        }
    }

    override fun onConverterDismissed() {
        // Dismissing the progress dialog stops the view model's conversion tracker.
        viewModel.convertProcessTracker.stop()
    }

}
