package com.google.android.datatransport.runtime.firebase.transport;

/** Stand-in for DataTransport's LogEventDropped (not served). */
public final class LogEventDropped {
    /** Stand-in for its Reason. */
    public enum Reason {
        INVALID_PAYLOD
    }
}
