package fetch;

/**
 * The sender's hourly bandwidth limit has been reached.
 */
public class HourlyBandwidthExceededException extends FetchException {
    public HourlyBandwidthExceededException(String message) {
        super(message);
    }
}
