/*
 * An unchecked base exception: callers need not declare or catch it, and it supports message and
 * cause forms.
 */
package app.exceptions;

public class AppException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    public AppException() {
    }
    public AppException(String message) {
        super(message);
    }
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
