package x9;

import java.util.concurrent.Executor;

/** Stand-in for the Play services Task (obfuscated x9.i; not served): type only. */
public abstract class i<TResult> {
    public abstract TResult m();

    public abstract <R> i<R> h(Executor executor, a_2 continuation);
}
