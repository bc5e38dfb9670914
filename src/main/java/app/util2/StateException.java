package app.util2;

/**
 * Thrown to indicate that an object is not in a proper state to perform the requested operation.
 */
public final class StateException extends RuntimeException {
    /**
     * Unchecked, so methods throwing it need no throws clause.
     */
    public StateException(String msg) {
        super(msg);
    }
}
