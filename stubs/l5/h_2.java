package l5;

/** Stand-in for a Firebase failure callback (obfuscated l5.h_2; not served). */
public interface h_2 {
    void c(Exception exception);
}
