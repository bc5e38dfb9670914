package vendor;

/** Stand-in for Guava's splitter separator pattern (internal to Guava): plain type. */
public class SeparatorPattern {
}
