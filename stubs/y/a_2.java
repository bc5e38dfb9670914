package y;

/** Stand-in for Compose runtime's composable lambda (not served): type only. */
public interface a_2 {
}
