/*
 * Minimal source of random int bits. Its Default instance forwards every call to a platform
 * implementation chosen once when the class loads.
 */
package app.random;

import java.io.Serializable;

public abstract class RandomSource {
    public static final DefaultRandom Default = new DefaultRandom(null);

    public static final RandomSource platformImpl = platform.PlatformImplementations.IMPLEMENTATIONS.defaultPlatformRandom();

    public abstract int nextBits();

    public static final class DefaultRandom extends RandomSource implements Serializable {
        public DefaultRandom(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        }

        @Override
        public int nextBits() {
            // platformImpl is read at call time, so Default sees it set even though Default is
            // created first.
            return RandomSource.platformImpl.nextBits();
        }
    }
}
