package we;

import app.random.RandomSource;

/**
 * Stand-in for the Kotlin stdlib's platform-implementations holder, whose real
 * form hands out kotlin.random.Random rather than the app's RandomSource copy: no instance.
 */
public final class b_2 {
    public static final b_2 a = new b_2();

    public RandomSource b() {
        return null;
    }
}
