package yb;

/** Stand-in for a Firebase result type (not served): type only. */
public class z_2 {
}
