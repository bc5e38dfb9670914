package md;

/** Stand-in for a Firebase Messaging metrics message (obfuscated md.a_2; not served): type only. */
public class a_2 {
}
