package fetch;

/**
 * A share link could not be fetched for a reason the server gave (see ErrorMapper).
 */
public class FetchException extends Exception {
    public FetchException() {
        super();
    }

    public FetchException(String message) {
        super(message);
    }
}
