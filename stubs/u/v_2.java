package u;

/** Stand-in for Compose runtime's recompose scope implementation (not served). */
public class v_2 implements u_2 {
    public Object b;

    public boolean b() {
        return b != null;
    }
}
