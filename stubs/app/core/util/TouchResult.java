package app.core.util;

/** Stand-in for an unidentified library type (not served): type only. */
public class TouchResult {
}
