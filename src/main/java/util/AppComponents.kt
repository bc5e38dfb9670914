package util

import di.AppComponent

/** The app's dependency container for a view model (or any other component). */
fun appComponentOf(owner: Any): Any =
    AppComponent.current ?: throw IllegalStateException("The app has not created its AppComponent for $owner")
