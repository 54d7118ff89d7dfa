package fetch;

/**
 * The link does not exist (HTTP 404).
 */
public class LinkNotFoundException extends FetchException {
    public LinkNotFoundException(String message) {
        super(message);
    }
}
