package app.store;

/** Stand-in for Firebase's generated encoder of md.a_2 (not served): type only. */
public final class ComponentDescriptorBase {
    public static final ComponentDescriptorBase INSTANCE = new ComponentDescriptorBase();
}
