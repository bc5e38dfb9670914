package t9;

/** Stand-in for a Firebase measurement internal (not served): type only. */
public class e1_2 {
}
