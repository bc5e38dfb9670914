package app.utils;

import android.content.res.Resources;

/**
 * Converts between density-independent and physical pixels using the system display metrics.
 */
public class DimensionUtils {
    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit.
     * @return A float value to represent px equivalent to dp depending on device density
     */
    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
