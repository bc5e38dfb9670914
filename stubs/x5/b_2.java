package x5;

/** Stand-in for DataTransport's SynchronizationGuard (not served). */
public interface b_2 {
    /** Stand-in for its CriticalSection. */
    interface a_2 {
        Object b();
    }
}
