package app.core2;

/** Marks a lazy value that is not computed yet. */
public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
