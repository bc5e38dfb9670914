package app.media;

/** Stand-in for an unidentified library type that app/media's MediaRequest takes: plain type. */
public class MediaKey {
}
