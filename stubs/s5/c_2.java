package s5;

/** Stand-in for DataTransport's LogEventDropped (not served). */
public final class c_2 {
    /** Stand-in for its Reason. */
    public enum a_2 {
        INVALID_PAYLOD
    }
}
