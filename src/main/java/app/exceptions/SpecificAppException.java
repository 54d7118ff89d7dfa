package app.exceptions;

/**
 * A final, unchecked subtype of AppException, so a handler catching AppException also catches this
 * one.
 */
public final class SpecificAppException extends AppException {
    private static final long serialVersionUID = 1L;
    public SpecificAppException() {
    }
    public SpecificAppException(String message) {
        super(message);
    }
    public SpecificAppException(String message, Throwable cause) {
        super(message, cause);
    }
}
