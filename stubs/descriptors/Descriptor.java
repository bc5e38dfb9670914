package descriptors;

/** Stand-in for an unidentified library type that app/media's MimeType takes: plain type. */
public class Descriptor {
}
