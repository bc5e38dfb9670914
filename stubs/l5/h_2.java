package l5;

/** Stand-in for a Firebase failure callback (not served). */
public interface h_2 {
    void c(Exception exception);
}
