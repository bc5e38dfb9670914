/*
 * Base for lifecycle-bound ad holders: the constructor registers the instance as an observer, and
 * ON_RESUME, ON_PAUSE and ON_DESTROY are forwarded to resume, pause and destroy. Subclasses must
 * implement destroy; resume and pause default to doing nothing, and the other events are ignored.
 */
package devs.common.admob;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdLoader implements DefaultLifecycleObserver {
    public final Lifecycle lifecycle;


    public BaseAdLoader(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        // Runs before the subclass constructor finishes, so any event delivered during
        // registration reaches a subclass whose fields are not yet set.
        lifecycle.addObserver(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        resume();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        pause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Releases the ad first, then unregisters.
        destroy();
        lifecycle.removeObserver(this);
    }

    public void resume() {
    }

    public void pause() {
    }

    public abstract void destroy();

}
