package extensions

import android.content.Context
import androidx.fragment.app.Fragment

/** Runs [block] with the fragment's context, or gives null when the fragment has none. */
fun <T> Fragment.fromContext(block: (Context) -> T): T? = context?.let(block)
