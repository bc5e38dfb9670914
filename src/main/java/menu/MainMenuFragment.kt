/*
 * Switches four screens inside a child container from a bottom navigation bar, and is the
 * BottomNavigationHelper those screens call to hide or show the bar. Selecting an item replaces
 * the container's screen, and a first creation selects the noise reducer to load the start screen.
 */
package menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.audio.recorder.AudioRecorderFragment
import app.filebrowser.OutputFragment
import app.noise.ui.NoiseReducerFragment
import app.settings.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import devs.noise_reducer.audio_video.R
import navigation.BottomNavigationHelper

/**
 * The default start screen: the noise reducer, the recorder, the outputs and the settings behind a
 * bottom navigation. The screens find it as their [BottomNavigationHelper] and hide the navigation
 * while they work.
 */
class MainMenuFragment : Fragment(), BottomNavigationHelper {
    /**
     * Held only between onViewCreated and onDestroyView, so setVisible does nothing while there is
     * no view.
     */
    private var navigation: BottomNavigationView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_main_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navigation = view.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        this.navigation = navigation
        navigation.setOnItemSelectedListener { item ->
            val screen = when (item.itemId) {
                R.id.menuRecorder -> AudioRecorderFragment()
                // Any item id not matched above, the noise reducer item included, falls to the
                // else branch and opens the noise reducer.
                R.id.menuOutputs -> OutputFragment.newInstance(false)
                R.id.menuSettings -> SettingsFragment()
                else -> NoiseReducerFragment.newInstance(enableBack = false)
            }
            // No addToBackStack here: switching tabs adds no history, so back does not step
            // through earlier tabs.
            childFragmentManager.beginTransaction().replace(R.id.menuContainer, screen).commit()
            true
        }
        // Setting selectedItemId fires the listener above, which loads the noise reducer. After a
        // restore, the child fragment manager brings back the shown screen itself, so no second
        // replace runs.
        if (savedInstanceState == null) navigation.selectedItemId = R.id.menuNoiseReducer
    }

    override fun onDestroyView() {
        navigation = null
        super.onDestroyView()
    }

    override fun setVisible(visible: Boolean) {
        navigation?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
