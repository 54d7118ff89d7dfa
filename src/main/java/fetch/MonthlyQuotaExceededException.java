package fetch;

/**
 * The sender's monthly download quota has been reached.
 */
public class MonthlyQuotaExceededException extends FetchException {
    public MonthlyQuotaExceededException(String message) {
        super(message);
    }
}
