package app.core2;

import android.util.JsonWriter;

import java.io.IOException;

/** Stand-in for the Mobile Ads network-request logger's JSON writer callback (not served). */
public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
