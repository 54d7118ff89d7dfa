package errorhandling;

/**
 * ChainErrorHandler combines these, stopping at the first consuming one that returns true.
 */
public interface ErrorHandler {
    /**
     * Handles the error if can. Returns a bool indicating if it could handle it.
     */
    boolean handleIfCan(Throwable cause);
}
