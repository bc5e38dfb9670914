package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.sharing.AppPreferences
import app.ui.binding.PagerBinding
import androidx.viewbinding.ViewBindings
import devs.core.BaseFragment
import devs.noise_reducer.audio_video.R

/**
 * Host fragment for the onboarding ViewPager2, inflated from [R.layout.fragment_onboarding].
 * Holds two pages and disables horizontal swiping.
 * [Callback.onCompleted] is delivered to the nearest parent Fragment implementing it,
 * or else to the hosting Activity.
 */
class OnBoardingFragment : BaseFragment<PagerBinding>(
    OnboardingInflater
), WelcomePageFragment.Callback, HomeStylePageFragment.Callback {

    /**
     * Continue on the first page moves on to the home-style page.
     */
    override fun onContinue() {
        binding.pager.setCurrentItem(1)
    }

    /**
     * Stores the style clamped to 0..1 and notifies the host.
     */
    override fun onHomeStyleChosen(style: Int) {
        // Clamps before storing, e.g. -2 stores 0 and 5 stores 1. The nearest Callback parent, else
        // the host activity, is then told that onboarding is complete.
        AppPreferences.instance.setHomeScreenType(style.coerceAtLeast(0).coerceAtMost(1))
        var parent = parentFragment
        while (parent != null) {
            if (parent is Callback) {
                parent.onCompleted()
                return
            }
            parent = parent.parentFragment
        }
        val host = activity
        if (host is Callback) {
            host.onCompleted()
        }
    }

    /**
     * Passing this fragment makes the pages its child fragments, so a parent-fragment walk from a
     * page reaches this class.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        val pagerAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) WelcomePageFragment() else HomeStylePageFragment()
        }
        binding.pager.adapter = pagerAdapter
        // Pages change only through code, so back press is the only way from page 1 to page 0.
        binding.pager.isUserInputEnabled = false
        // With two pages, both stay created.
        binding.pager.offscreenPageLimit = 1
    }

    override fun handleBackPressed(callback: OnBackPressedCallback) {
        // Navigate backwards through onboarding pages; default behavior otherwise.
        val pager = binding.pager
        if (pager.currentItem > 0) {
            pager.setCurrentItem(pager.currentItem - 1)
        } else {
            super.handleBackPressed(callback)
        }
    }

    /**
     * Implemented by the hosting Activity or a parent Fragment to be notified
     * by the onboarding flow.
     */
    interface Callback {
        fun onCompleted()
    }

    private companion object {
        /**
         * Always inflates detached and adds the view by hand. Attach with a null parent throws
         * NullPointerException, and a non-FrameLayout root throws ClassCastException.
         */
        val OnboardingInflater = { inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean ->
            val root = inflater.inflate(R.layout.fragment_onboarding, parent, false)
            if (attach) {
                parent!!.addView(root)
            }
            val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(root, R.id.viewPager2)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(R.id.viewPager2)))
            PagerBinding(
                root as FrameLayout,
                root,
                viewPager2
            )
        }
    }
}
