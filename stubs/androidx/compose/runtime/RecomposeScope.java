package androidx.compose.runtime;

/** Stand-in for Compose runtime's RecomposeScope (not served): type only. */
public interface RecomposeScope {
}
