package n9;

/** Stand-in for a Mobile Ads script value (not served): its text form. */
public interface p {
    p o = new t_2();
    p p_2 = new t_2();

    String g();
}
