/*
 * An Error subclass carrying only a message, for configuration problems.
 */
package app.util2;

public final class ConfigurationError extends Error {
    public ConfigurationError(String msg) {
        super(msg);
    }
}
