package reflection;

/** The app's Kotlin runtime copy (app.util) names this reflection type; nothing more is asked of it. */
public interface ReflectCallable {
}
