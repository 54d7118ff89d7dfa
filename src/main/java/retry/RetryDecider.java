package retry;

/**
 * Called after every attempt, including the last one, whose returned input is discarded.
 */
public interface RetryDecider<TInput, TResult> {
    /** Returns the input for the next attempt, or null to stop retrying. */
    TInput shouldRetry(TInput input, TResult result);
}
