/*
 * Writes a request's uri, verb, headers and optional body as a nested params JSON object. The four
 * fields are typed Object, and writeTo casts them back to String, String, Map and byte[], so it
 * relies on the values the four-argument constructor stores.
 */
package app.network;

import customtabs.binder.CustomTabsService;

import android.content.ComponentName;
import android.util.Base64;
import android.util.JsonWriter;

import app.core2.JsonWritable;
import app.core2.JsonUtil;

import customtabs.binder.CustomTabsCallback;

import java.io.IOException;
import java.util.Map;

public final class RequestJsonWriter implements JsonWritable {

    public RequestJsonWriter(CustomTabsService service, CustomTabsCallback callback, ComponentName componentName) {
        this.uri = new Object();
        this.verb = service;
        this.headers = callback;
        this.body = componentName;
    }


    public final Object uri;
    public final Object verb;
    public final Object headers;
    public final Object body;

    /**
     * Stores the parts as given; body may be null, in which case writeTo leaves the body key out.
     */
    public RequestJsonWriter(String uri, String verb,
                             Map headers, byte[] body) {

        this.uri = uri;
        this.verb = verb;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public void writeTo(JsonWriter writer)
            throws IOException {
        String uriValue = (String) uri;
        String verbValue = (String) verb;
        Map headerMap = (Map) headers;
        byte[] data = (byte[]) body;

        // Only a name is written first, so the caller must already have an object open; the result
        // is params holding firstline (uri, verb), the headers and an optional body.
        writer.name("params").beginObject();

        writer.name("firstline") .beginObject();
        writer.name("uri") .value(uriValue);
        writer.name("verb") .value(verbValue);
        writer.endObject();

        JsonUtil.writeHeaders(

                writer, headerMap);

        if (data != null) {
            // Base64.DEFAULT pads and wraps long output, so larger bodies carry newline characters
            // inside the string.
            writer.name("body")
                    .value(
                            Base64.encodeToString(data, Base64.DEFAULT));
        }
        writer.endObject();
    }
}
