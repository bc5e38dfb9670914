/*
 * Runs a recording screen: it binds the start/pause, cancel, save, back and play controls to
 * action objects, observes the activity-scoped view model's state and progress LiveData, and draws
 * each amplitude sample into the waveform while refreshing the elapsed-time label. On attach it
 * registers as its Callback the nearest parent fragment implementing it, or failing that the
 * activity. The view model holds the fragment as progressListener from onViewCreated until
 * onDestroyView sets it back to null.
 */
package app.audio.recorder

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.AudioRecorderBinding
import app.base.BaseListFragment
import model.FileModel
import app.ui.ClickUtils
import util.Checks
import navigation.BottomNavigationHelper

class AudioRecorderFragment : BaseListFragment<AudioRecorderBinding, AudioRecorderFragment.Callback>(
    AudioRecorderBinding::inflate
), AmplitudeListener {

    /**
     * activityViewModels gives every fragment of the host activity the same instance, so it
     * outlives this fragment's view and must not keep pointing at it.
     */
    val viewModel: AudioRecorderViewModel by activityViewModels()
    @JvmField
    var bottomNavHelper: BottomNavigationHelper? = null
    
    interface Callback {
        fun onRecordingSaved(file: FileModel)
    }

    companion object {}

    override fun getScreenName(): String = "audio_recorder_fragment"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The walk stops at the first parent fragment implementing Callback and returns, so the
        // activity is checked only when no parent does; the contains checks keep a repeated attach
        // from registering the same callback twice.
        var f: Fragment? = parentFragment
        while (f != null) {
            if (f is Callback) {
                if (!callbacks.contains(f)) callbacks.add(f)
                return
            }
            f = f.parentFragment
        }
        val act = activity
        if (act is Callback) {
            if (!callbacks.contains(act)) callbacks.add(act)
        }
    }

    override fun onDestroyView() {
        // Detach from the activity-scoped view model.
        viewModel.progressListener = null
        super.onDestroyView()
    }

    /**
     * Each call appends one sample to the waveform and sets the duration text from the same
     * durationMs, so both views always show the same moment; it uses binding, which is why the
     * listener is cleared before the view is destroyed.
     */
    override fun onAmplitude(maxAmplitude: Int, durationMs: Long) {
        binding.waveformView.addAmplitude(maxAmplitude, durationMs)
        binding.durationView.text = Checks.formatDuration(durationMs)
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        viewModel.progressListener = this

        // ---- Find the navigation helper among the parents or the activity ----
        var parent: Fragment? = parentFragment
        // The loop ends on the first parent fragment implementing BottomNavigationHelper, or with
        // null once the top of the chain is passed.
        while (parent != null && parent !is BottomNavigationHelper) {
            parent = parent.parentFragment
        }
        // The unchecked cast is sound because the loop only stops on a non-null parent that is a
        // BottomNavigationHelper; otherwise the safe cast leaves null when the activity does not
        // implement it.
        bottomNavHelper = if (parent != null) parent as BottomNavigationHelper else activity as? BottomNavigationHelper
        
        // ---- Setup Start/Pause button ----
        ClickUtils.setClickAction(binding.startPauseBtnIcon, StartRecordingAction(this))
        ClickUtils.setClickAction(binding.cancelRecording, ResetWaveformAction(this))

        // ---- Setup Save button ----
        ClickUtils.setClickAction(binding.saveRecording, SaveRecordingAction(this))

        // ---- Back button ----
        binding.backBtn.visibility = if (arguments?.getBoolean("back_nav_enable") == true) View.VISIBLE else View.GONE
        // The listener is attached even when the button is hidden, which happens when the
        // back_nav_enable argument is absent or false.
        binding.backBtn.setOnClickListener(BackClickListener(this))

        // ---- Play button ----
        binding.playButton.setOnClickListener(PlayClickListener(this))

        // ---- Observe ViewModel state ----
        viewModel.state.observe(viewLifecycleOwner, StateObserver<RecordingState>(this))

        // ---- Observe progress info ----
        viewModel.progressInfoLive.observe(viewLifecycleOwner, WaveformObserver<RecordProgressInfo>(this))
    }
}
