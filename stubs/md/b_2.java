package md;

/** Stand-in for a Firebase Messaging metrics message (not served): type only. */
public class b_2 {
}
