/*
 * Calls a function repeatedly; after each try a decider gives the next input, and the last result
 * is returned.
 */
package retry;

public final class Retrier {
    private Retrier() {
    }

    public static <TInput, TResult, TException extends Throwable>
    TResult retry(int n, TInput input, ThrowingFunction<TInput, TResult, TException> function,
                  RetryDecider<TInput, TResult> decider) throws TException {
        // Below 1 still means one try; otherwise n=3 allows three tries, fewer if the decider
        // returns null.
        if (n < 1) {
            return function.apply(input);
        }

        TResult result;
        do {
            result = function.apply(input);
            input = decider.shouldRetry(input, result);
        } while (null != input && --n >= 1);

        return result;
    }
}
