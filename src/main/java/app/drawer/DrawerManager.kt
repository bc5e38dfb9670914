package app.drawer

import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.filebrowser.OutputFragment
import app.settings.FeedbackEmailClickListener
import app.settings.RateAppClickListener
import app.settings.SettingsFragment
import com.google.android.material.navigation.NavigationView
import devs.noise_reducer.audio_video.R

/**
 * The home screen's drawer: [toggle] opens or closes it; its items show the outputs or the
 * settings in [container] (on the back stack of [fragmentManager]), rate the app or write to us.
 */
class DrawerManager(
    private val drawerLayout: DrawerLayout,
    navView: NavigationView,
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager
) {
    init {
        navView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.nav_outputs -> show(OutputFragment.newInstance(true))
                R.id.nav_settings -> show(SettingsFragment())
                R.id.nav_rate -> RateAppClickListener.INSTANCE.onClick(navView)
                R.id.nav_contact -> FeedbackEmailClickListener.INSTANCE.onClick(navView)
            }
            true
        }
    }

    private fun show(fragment: Fragment) {
        fragmentManager.beginTransaction().replace(container.id, fragment).addToBackStack(null).commit()
    }

    fun toggle() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
        else drawerLayout.openDrawer(GravityCompat.START)
    }
}
