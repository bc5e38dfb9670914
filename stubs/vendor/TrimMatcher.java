package vendor;

/** Stand-in for Guava's CharMatcher default that the splitter trims with (internal to Guava): plain type, plain defaults. */
public class TrimMatcher {
    public static final TrimMatcher DEFAULT = new TrimMatcher();
}
