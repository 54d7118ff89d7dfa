package crypto;

/**
 * The cipher could not be set up, or an encrypted stream is not in the expected form.
 */
public class CipherException extends Exception {

    public CipherException(String message) {
        super(message);
    }

    public CipherException(Throwable cause) {
        super(cause);
    }
}
