package androidx.compose.runtime;

/** Stand-in for Compose runtime's RecomposeScopeImpl (not served): its anchor and validity. */
public class RecomposeScopeImpl implements RecomposeScope {
    public Object anchor;

    public boolean getValid() {
        return anchor != null;
    }
}
