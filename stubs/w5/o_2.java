package w5;

/** Stand-in for a Firebase Messaging task continuation holder (obfuscated w5.o_2; not served). */
public final class o_2 {
    public static final com.google.android.gms.tasks.Continuation<Integer, Integer> A = null;
}
