package di

/** Checks that a component hands its dependencies to what it injects. */
object ComponentInitializer {
    @JvmStatic
    fun initialize(dependencies: AppModule?) {
        checkNotNull(dependencies) { "Cannot return null from a component method" }
    }
}
