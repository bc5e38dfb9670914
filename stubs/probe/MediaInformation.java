package probe;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for FFprobeKit's MediaInformation: the format's properties and the streams. */
public final class MediaInformation {
    public final List<StreamInfo> streams = new ArrayList<>();
    private final JSONObject format;

    MediaInformation(JSONObject report) {
        format = report.optJSONObject("format");
        JSONArray array = report.optJSONArray("streams");
        for (int i = 0; array != null && i < array.length(); i++) {
            streams.add(new StreamInfo(array.optJSONObject(i)));
        }
    }

    public String getStringProperty(String key) {
        return format != null && format.has(key) ? format.optString(key) : null;
    }
}
