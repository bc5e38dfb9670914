package x9;

/** Stand-in for the Play services task Continuation (obfuscated x9.a_2; not served). */
public interface a_2 {
    Object e(i task);
}
