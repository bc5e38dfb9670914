/*
 * Supplies a Kotlin Random backed by ThreadLocalRandom. The generator is fetched on every getImpl
 * call, so each calling thread draws from its own.
 */
package app.random2;

import kotlin.random.AbstractPlatformRandom;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends AbstractPlatformRandom {

    @Override
    public Random getImpl() {
        ThreadLocalRandom threadLocalSrc = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalSrc, "ThreadLocalRandom.current()");
        return threadLocalSrc;
    }


}
