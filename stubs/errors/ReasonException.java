package errors;

/** Stand-in for a Mobile Ads SDK internal (not served): an exception with a reason code. */
public class ReasonException extends Exception {
    public ReasonException(String message, int reason) {
        super(message);
    }
}
