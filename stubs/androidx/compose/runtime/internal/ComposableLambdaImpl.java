package androidx.compose.runtime.internal;

/** Stand-in for Compose runtime's ComposableLambdaImpl (not served): type only. */
public class ComposableLambdaImpl implements ComposableLambda {
    public ComposableLambdaImpl(int key, boolean tracked) {
    }

    public void update(Object block) {
    }
}
