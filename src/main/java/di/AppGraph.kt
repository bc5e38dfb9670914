package di

/** The app's dependency container, as MApplication keeps it. */
interface AppGraph
