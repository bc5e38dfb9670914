package app.random;

import java.util.Random;

/** The per-thread java.util.Random that StoredRandom reads (kotlin.random's fallback storage). */
public final class Storage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
