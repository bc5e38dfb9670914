package app.lookup;

/** Stand-in for a Mobile Ads SDK internal (not served). */
public interface NameLookup {
    String lookup(String first, String second);
}
