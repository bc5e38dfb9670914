package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ext.setOnThrottledClick
import devs.noise_reducer.audio_video.R

/** First onboarding page: a welcome with a continue button that tells the parent [Callback]. */
class WelcomePageFragment : Fragment(R.layout.fragment_onboarding_welcome) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.continueBtn)!!.setOnThrottledClick {
            (parentFragment as? Callback)?.onContinue()
        }
    }

    interface Callback {
        fun onContinue()
    }
}
