package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ext.setOnThrottledClick
import devs.noise_reducer.audio_video.R

/**
 * Second onboarding page: the home style choice. Position 0 is the home screen with the drawer
 * and the latest outputs, 1 the main menu; the parent [Callback] gets the chosen position.
 */
class OnboardingPage2Fragment : Fragment(R.layout.fragment_onboarding_page2) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.styleHome)!!.setOnThrottledClick { choose(0) }
        view.findViewById<View>(R.id.styleMenu)!!.setOnThrottledClick { choose(1) }
    }

    private fun choose(position: Int) {
        (parentFragment as? Callback)?.onPageChanged(position)
    }

    interface Callback {
        fun onPageChanged(position: Int)
    }
}
