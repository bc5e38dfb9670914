package u;

/** Stand-in for Compose runtime's composer (not served): groups and remembered values. */
public interface b_2 {
    void d(int key);

    Object e();

    void k(Object value);

    void m();

    final class a_2 {
        public static final Object b = new Object();
    }
}
