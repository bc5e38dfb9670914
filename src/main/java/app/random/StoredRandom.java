package app.random;

import java.util.Random;

public final class StoredRandom extends kotlin.random.AbstractPlatformRandom {
    public final Storage implStorage = new Storage();

    public StoredRandom() {
    }

    @Override
    public Random getImpl() {
        // Whatever implStorage holds must be a Random, or this cast throws.
        Random random = (Random) this.implStorage.get();
        return random;
    }
}
