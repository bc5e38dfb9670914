package yb;

/** Stand-in for a Firebase component source (obfuscated yb.f_2; not served): type only. */
public class f_2 {
}
