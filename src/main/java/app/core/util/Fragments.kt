package app.core.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Shows [fragment] in the container [id] of this activity in place of what it holds. */
fun FragmentActivity.replace(fragment: Fragment, id: Int) {
    supportFragmentManager.beginTransaction().replace(id, fragment).commit()
}
