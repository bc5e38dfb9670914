package app.store;

/** Stand-in for Firebase's generated encoder of ComponentRegistry (not served): type only. */
public final class ComponentAdapter {
    public static final ComponentAdapter INSTANCE = new ComponentAdapter();
}
