package app.core2;

/** Stand-in for an unidentified library type that ProgressIncrement casts to: type only. */
public interface ProgressTarget {
}
