package app.store;

/** Stand-in for Firebase's generated encoder of md.b_2 (not served): type only. */
public final class ComponentDescriptor {
    public static final ComponentDescriptor INSTANCE = new ComponentDescriptor();
}
