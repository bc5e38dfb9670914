package v5;

/** Stand-in for DataTransport's Uploader (not served): its metrics store only. */
public class q_2 {
    public EventStore i;

    /** Stand-in for its client-health metrics store. */
    public interface EventStore {
        void c(long count, s5.c_2.a_2 reason, String logSource);
    }
}
