/*
 * Receiving side, with callbacks for the subscription handle, each item, completion and failure.
 */
package reactive;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable t);

    void onNext(T item);

    void onSubscribe(Subscription s);
}
