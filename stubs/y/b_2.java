package y;

/** Stand-in for Compose runtime's composable lambda implementation (not served): type only. */
public class b_2 implements a_2 {
    public b_2(int key, boolean tracked) {
    }

    public void g(Object block) {
    }
}
