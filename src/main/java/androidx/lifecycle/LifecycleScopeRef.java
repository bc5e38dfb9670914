package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Reaches the slot in which a Lifecycle keeps its coroutine scope (package-private in the
 * library), for app.core.CryptoUtils.getLifecycleScope, the copy of lifecycle-runtime-ktx's
 * lifecycleScope.
 */
public final class LifecycleScopeRef {
    public static AtomicReference<Object> of(Lifecycle lifecycle) {
        return lifecycle.mInternalScopeRef;
    }
}
