package probe;

import org.json.JSONObject;

/** Stand-in for FFprobeKit's StreamInformation: one stream of the ffprobe report. */
public final class StreamInfo {
    private final JSONObject stream;

    StreamInfo(JSONObject stream) {
        this.stream = stream;
    }

    public Long getIndex() {
        return getNumberProperty("index");
    }

    public String getBitrate() {
        return getStringProperty("bit_rate");
    }

    public String getCodec() {
        return getStringProperty("codec_name");
    }

    public String getStringProperty(String key) {
        return stream.has(key) ? stream.optString(key) : null;
    }

    public Long getNumberProperty(String key) {
        return stream.has(key) ? Long.valueOf(stream.optLong(key)) : null;
    }

    public JSONObject getTags() {
        return stream.optJSONObject("tags");
    }
}
