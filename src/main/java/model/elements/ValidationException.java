package model.elements;

/**
 * Unchecked exception carrying a detail message.
 */
public class ValidationException extends RuntimeException {

    private static final long serialVersionUID = 269L;

    /**
     * Create a new ValidationException exception with the specified detail
     * message
     * 
     * @param message
     *            The message returned when the Exception is reported
     */
    public ValidationException(String message) {
        // Extends RuntimeException, so throwing it needs no throws clause at callers.
        super(message);
    }
}
