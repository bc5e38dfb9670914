package s5;

/** Stand-in for DataTransport's LogEventDropped (obfuscated s5.c_2; not served). */
public final class c_2 {
    /** Stand-in for its Reason. */
    public enum a_2 {
        INVALID_PAYLOD
    }
}
