package crypto.errors;

import java.security.cert.CertificateEncodingException;

/**
 * An {@link CertificateEncodingException} that carries the exception which caused it.
 */
public final class WrappedEncodingException extends CertificateEncodingException {
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the cause so callers can see the underlying encoding error.
     */
    public WrappedEncodingException(String reason, Throwable cause) {
        super(reason, cause);
    }
}
