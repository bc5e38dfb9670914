package w5;

/** Stand-in for a Firebase Messaging task continuation holder (not served). */
public final class o_2 {
    public static final com.google.android.gms.tasks.Continuation<Integer, Integer> A = null;
}
