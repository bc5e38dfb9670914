package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ext.setOnThrottledClick
import devs.noise_reducer.audio_video.R

/**
 * Second onboarding page: the home style choice. Position 0 is the home screen with the drawer
 * and the latest outputs, 1 the main menu; the parent [Callback] gets the chosen style.
 */
class HomeStylePageFragment : Fragment(R.layout.fragment_onboarding_home_style) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.styleHome)!!.setOnThrottledClick { choose(0) }
        view.findViewById<View>(R.id.styleMenu)!!.setOnThrottledClick { choose(1) }
    }

    private fun choose(style: Int) {
        (parentFragment as? Callback)?.onHomeStyleChosen(style)
    }

    interface Callback {
        fun onHomeStyleChosen(style: Int)
    }
}
