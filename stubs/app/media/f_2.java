package app.media;

/** Stand-in for an unidentified library type (not served): type only. */
public class f_2 {
}
