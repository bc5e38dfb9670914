package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

/** Stand-in for DataTransport's Uploader (not served): its metrics store only. */
public class Uploader {
    public ClientHealthMetricsStore clientHealthMetricsStore;

    /** Stand-in for its client-health metrics store. */
    public interface ClientHealthMetricsStore {
        void recordLogEventDropped(long count, LogEventDropped.Reason reason, String logSource);
    }
}
