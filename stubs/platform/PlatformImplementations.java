package platform;

import app.random.RandomSource;

/**
 * Stand-in for the Kotlin stdlib's platform-implementations holder, whose real
 * form hands out kotlin.random.Random rather than the app's RandomSource copy: no instance.
 */
public final class PlatformImplementations {
    public static final PlatformImplementations IMPLEMENTATIONS = new PlatformImplementations();

    public RandomSource defaultPlatformRandom() {
        return null;
    }
}
