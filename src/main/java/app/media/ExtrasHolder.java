/*
 * Holds a public map of extra entries keyed by Object.
 */
package app.media;

import java.util.Map;

public final class ExtrasHolder {
    public Map<Object,Object> entries;
}
