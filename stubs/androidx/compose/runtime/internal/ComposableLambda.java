package androidx.compose.runtime.internal;

/** Stand-in for Compose runtime's ComposableLambda (not served): type only. */
public interface ComposableLambda {
}
