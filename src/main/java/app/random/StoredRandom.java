/*
 * Random source whose inherited methods draw from the java.util.Random that getImpl fetches from
 * implStorage on each call.
 */
package app.random;

import java.util.Random;

public final class StoredRandom extends kotlin.random.AbstractPlatformRandom {
    public final Storage implStorage = new Storage();

    public StoredRandom() {
    }

    @Override
    public Random getImpl() {
        return this.implStorage.get();
    }
}
