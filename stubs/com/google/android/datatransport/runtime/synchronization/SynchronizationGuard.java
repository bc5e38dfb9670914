package com.google.android.datatransport.runtime.synchronization;

/** Stand-in for DataTransport's SynchronizationGuard (not served). */
public interface SynchronizationGuard {
    /** Stand-in for its CriticalSection. */
    interface CriticalSection {
        Object execute();
    }
}
