package yb;

/** Stand-in for a Firebase component source (not served): type only. */
public class f_2 {
}
