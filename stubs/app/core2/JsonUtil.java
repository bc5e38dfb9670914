package app.core2;

import android.util.JsonWriter;

import java.util.Map;

/** Stand-in for the Mobile Ads network-request JSON logger's helpers (not served): no work. */
public final class JsonUtil {
    public static void writeHeaders(JsonWriter writer, Map headers) {
    }
}
