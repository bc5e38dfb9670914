package reflection;

/** A reflected class, as the app's Kotlin runtime copy (app.util) names it. */
public interface ReflectClass extends DeclarationContainer {
}
