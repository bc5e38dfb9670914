package x9;

/** Stand-in for the Play services TaskCompletionSource (obfuscated x9.j_2; not served): no work. */
public class j_2 {
    public void a(Exception exception) {
    }

    public void b(Object result) {
    }
}
