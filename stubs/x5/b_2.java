package x5;

/** Stand-in for DataTransport's SynchronizationGuard (obfuscated x5.b_2; not served). */
public interface b_2 {
    /** Stand-in for its CriticalSection. */
    interface a_2 {
        Object b();
    }
}
