package app.core2;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a Mobile Ads script session (not served): its engine and handlers. */
public class s00 {
    public r00 v;
    public final Map<Object, Object> w = new HashMap<>();
}
