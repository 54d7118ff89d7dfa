/*
 * Checked exception with a message and, optionally, the exception that caused it.
 */
package app.badge;

public final class BadgeException extends Exception {
    public BadgeException(String input) {
        super(input);
    }

    public BadgeException(String message, Exception cause) {
        super(message, cause);
    }
}
