/*
 * Adapts one pair of stored objects to one of four unrelated callback interfaces. The constructor
 * keeps two untyped fields, and each callback method casts them to its own pair of types. An
 * instance therefore works only for the callback it was built for. Calling any other method fails
 * with a ClassCastException, or a NullPointerException for a null field. Only execute, c and then
 * read the fields, while invoke uses only its argument. No state is shared between calls, and each
 * method reads both fields afresh.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import b6.m0_2;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import l5.h_2;

import app.store.l_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import yb.z_2;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class PairedCallbacks implements h_2, com.google.android.gms.tasks.Continuation, SynchronizationGuard.CriticalSection, ListenerSet.Event {

    /**
     * Its meaning depends on the callback: an Uploader for execute, a TaskCompletionSource for c,
     * a Context for then.
     */
    public final Object first;
    /**
     * Its meaning depends on the callback: a map from key to dropped count for execute, the
     * success value for c, an Intent for then.
     */
    public final Object second;

    public PairedCallbacks(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void invoke(Object listener) {
        ((m0_2) listener).h();
    }

    @Override
    public Object execute() {
        // Runs inside a synchronization guard's critical section; the null returned at the end is
        // the section's result.
        Uploader uploader = (Uploader) this.first;
        Map<String, Integer> map = (Map) this.second;
        Objects.requireNonNull(uploader);
        // Records one dropped-event entry per map key, using its count, so an empty map records
        // nothing.
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            uploader.clientHealthMetricsStore.recordLogEventDropped(entry.getValue().intValue(), LogEventDropped.Reason.INVALID_PAYLOD, entry.getKey());
        }
        return null;
    }

    @Override
    public void c(Exception exc) {
        // Completes the source exactly once: with the exception if one is given, otherwise with
        // the stored value.
        TaskCompletionSource completionSource = (TaskCompletionSource) this.first;
        z_2 result = (z_2) this.second;
        if (exc != null) {
            completionSource.setException(exc);
        } else {
            completionSource.setResult(result);
        }
    }

    @Override
    public Object then(Task task) {
        Context context = (Context) this.first;
        Intent intent = (Intent) this.second;
        // Status 402 means the intent has to be delivered through the bound service
        return (com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) task.getResult()).intValue() == 402) ? l_2.a(context, intent).continueWith(new Executor() {
            // Runs the continuation on whichever thread completes the task, with no hand-off to
            // another thread.
            @Override
            public final void execute(Runnable runnable) {
                runnable.run();
            }
        }, w5.o_2.A) : task;
    }
}
