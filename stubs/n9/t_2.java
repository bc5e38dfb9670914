package n9;

/** Stand-in for a Mobile Ads script string value (not served). */
public class t_2 implements p {
    public String v;

    @Override
    public String g() {
        return v;
    }
}
