package u;

/** Stand-in for Compose runtime's recompose scope (not served): type only. */
public interface u_2 {
}
