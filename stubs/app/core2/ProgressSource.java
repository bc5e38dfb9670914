package app.core2;

/** Stand-in for an unidentified library type that ProgressIncrement reads: plain defaults. */
public class ProgressSource {
    public Object target;
}
