package cryptoerrors;

/**
 * A key or IV could not be read or made (unchecked: callers name it only where they handle it).
 */
public class KeyProviderException extends RuntimeException {

    public KeyProviderException(String message) {
        super(message);
    }

    public KeyProviderException(Throwable cause) {
        super(cause);
    }
}
