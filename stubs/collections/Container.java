package collections;

/** Stand-in for an unidentified library queue type that app/media's ResultHolder holds: plain type. */
public class Container<T> {
}
