package yb;

/** Stand-in for a Firebase result type (obfuscated yb.z_2; not served): type only. */
public class z_2 {
}
