package md;

/** Stand-in for a Firebase Messaging metrics message (obfuscated md.b_2; not served): type only. */
public class b_2 {
}
