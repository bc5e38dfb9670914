package navigation

/** The screen that hosts the bottom navigation: a screen hides it while it works and shows it again. */
interface BottomNavigationHelper {
    fun setVisible(visible: Boolean)
}
