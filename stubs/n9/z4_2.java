package n9;

import java.util.List;

/** Stand-in for the Mobile Ads script argument checks (not served): plain. */
public final class z4_2 {
    public static void h(String name, int count, List<?> args) {
    }
}
