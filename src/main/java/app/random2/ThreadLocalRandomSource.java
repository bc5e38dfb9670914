package app.random2;

import app.random.a_2;

import i8.m_2;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends a_2 {

    /**
     * Returns the current thread's instance, so don't share it across threads.
     */
    @Override
    public Random b() {
        ThreadLocalRandom threadLocalSrc = ThreadLocalRandom.current();
        m_2.e(threadLocalSrc, "ThreadLocalRandom.current()");
        return threadLocalSrc;
    }


}
