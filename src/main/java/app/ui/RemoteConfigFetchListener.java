/*
 * Completion listener for a remote-config fetch that runs the stored callback and then logs a
 * debug line.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetchListener<TResult> implements
        OnCompleteListener<Boolean> {

    public final Function0 callback;

    public RemoteConfigFetchListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<Boolean> it) {

        Intrinsics.checkNotNullParameter(it, "it");
        // The task's success is never checked, so the callback also runs after a failed fetch.
        this.callback.invoke();
        Log.d("RemoteConfig", "RemoteConfig Fetch complete ");
    }
}
