package n9;

/** Stand-in for a Mobile Ads script object with named members (not served). */
public interface l_2 {
    boolean i(String name);

    p L(String name);
}
