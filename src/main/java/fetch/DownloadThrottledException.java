package fetch;

/**
 * The link's downloads are held back by the server (HTTP 403/404).
 */
public class DownloadThrottledException extends FetchException {
    public DownloadThrottledException(String message) {
        super(message);
    }
}
