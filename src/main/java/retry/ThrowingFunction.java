/*
 * A one-argument function whose apply may throw the declared exception type.
 */
package retry;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
