package app.home

import androidx.fragment.app.Fragment

/**
 * Placeholder for the app's own HomeFragment (src/main/java, not in the build yet) so that
 * MainActivity compiles. The first-commit file replaces it once it is in the build; then delete
 * this one.
 */
class HomeFragment : Fragment()
