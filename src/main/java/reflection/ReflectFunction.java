package reflection;

/** A reflected function, as the app's Kotlin runtime copy (app.util) names it. */
public interface ReflectFunction extends ReflectCallable {
}
