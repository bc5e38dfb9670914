package injection

/** The app's dependency container, as [util.appComponentOf] finds it. */
fun componentOf(owner: Any): Any = util.appComponentOf(owner)
