package crypto.errors;

/**
 * An {@link EncodingFailure} that carries the exception which caused it.
 */
public final class WrappedEncodingException extends EncodingFailure {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the cause so callers can see the underlying encoding error.
     */
    public WrappedEncodingException(String reason, Throwable cause) {
        super(reason, cause);
    }
}
