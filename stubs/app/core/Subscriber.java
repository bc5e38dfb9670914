package app.core;

/** Stand-in for Compose runtime's StateObject (not served): type only. */
public interface Subscriber {
}
