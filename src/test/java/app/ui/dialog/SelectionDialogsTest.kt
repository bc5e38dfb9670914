/*
 * Checks that the two selection dialogs report each pick to the fragment that showed them, with
 * each dialog shown in HostFragment's child fragment manager inside a HostActivity. host() builds
 * the activity and adds the fragment synchronously. Each test then shows a dialog, runs its
 * pending transactions so the dialog has a view, clicks a view and idles the main looper before
 * reading picked.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import devs.noise_reducer.audio_video.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.HostActivity

/** A screen that opens the dialogs as its children, as the noise reducer does. */
class HostFragment : Fragment(), ImportTypeSelectionDialog.Callback, FormatSelectionDialog.Callback {
    /**
     * Both callbacks append their argument, so the list keeps the order in which the picks
     * arrived.
     */
    val picked = mutableListOf<String>()
    override fun onImportTypeSelected(type: String) { picked += type }
    override fun onFormatSelected(format: String) { picked += format }
}

@RunWith(RobolectricTestRunner::class)
class SelectionDialogsTest {
    private fun host(): HostFragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val host = HostFragment()
        // commitNow attaches the fragment at once, so its childFragmentManager can be used as soon
        // as host() returns.
        activity.supportFragmentManager.beginTransaction().add(R.id.main, host).commitNow()
        return host
    }

    @Test
    fun importButtonsReportTheirOwnType() {
        val host = host()
        // A fresh dialog for each button, clicked in this order, so picked must list the types in
        // the same order.
        for (id in listOf(R.id.audio, R.id.video)) {
            val dialog = ImportTypeSelectionDialog()
            dialog.show(host.childFragmentManager, "TAG_X_IMPORT_TYPE")
            // show only queues a transaction; running it here creates the dialog's view, which
            // requireView needs.
            host.childFragmentManager.executePendingTransactions()
            dialog.requireView().findViewById<View>(id)!!.performClick()
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf("audio", "video"), host.picked)
    }

    @Test
    fun videoInputListsAudioAndVideoFormatsAndReportsTheExtension() {
        val host = host()
        val dialog = FormatSelectionDialog().apply {
            arguments = Bundle().apply {
                // A video input in mp4 is the case whose list holds both audio and video formats.
                putBoolean("EXTRA_IS_VIDEO", true)
                putString("INPUT_VIDEO_FORMAT", "mp4")
            }
        }
        dialog.show(host.childFragmentManager, "TAG_X_AUDIO_FORMAT")
        host.childFragmentManager.executePendingTransactions()
        val list = dialog.binding.recyclerView
        // A RecyclerView binds no rows until it is measured and laid out; the 1000x2000 box gives
        // it room, so position 1 has a view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Ten formats in all for a video input.
        assertEquals(10, list.adapter!!.itemCount)
        // mp3 is the second row
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("mp3"), host.picked)
        // Picking a row also dismisses the dialog, so its tag is no longer found.
        assertEquals(null, host.childFragmentManager.findFragmentByTag("TAG_X_AUDIO_FORMAT"))
    }
}
