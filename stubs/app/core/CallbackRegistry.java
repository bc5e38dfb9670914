package app.core;

/** Stand-in for Compose runtime's snapshot write-observer registry (not served): empty. */
public class CallbackRegistry {
    public static final Object lock = new Object();
    public static final java.util.ArrayList<Object> callbacks = new java.util.ArrayList<>();
}
