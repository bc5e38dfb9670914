package app.util2;

/**
 * Singleton value returned where no meaningful result exists.
 */
public final class Unit {
    /**
     * Shared instance returned by the lambdas and coroutines in this program.
     */
    public static final Unit INSTANCE = new Unit();

    public String toString() {
        return "kotlin.Unit";
    }
}
