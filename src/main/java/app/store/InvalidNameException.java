/*
 * Checked exception for an invalid name. Its message reaches Exception unchanged, and a null
 * message is allowed.
 */
package app.store;

import java.util.Locale;
import java.util.Objects;

public final class InvalidNameException extends Exception {
    public InvalidNameException(String message) {
        super(message);
        if (message != null) {
            String lowercaseMessage = message.toLowerCase(Locale.US);
            Objects.requireNonNull(lowercaseMessage);
        }
    }
}
