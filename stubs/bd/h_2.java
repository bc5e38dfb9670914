package bd;

import java.util.Map;

/** Stand-in for Firebase's protobuf encoder (not served): type only. */
public final class h_2 {
    public h_2(Map objectEncoders, Map valueEncoders, g_2 fallback) {
    }
}
