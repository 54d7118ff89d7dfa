/*
 * Combines Subscriber and Publisher, so one object takes in items of type T and emits items of
 * type R; the overrides use raw or Object parameters.
 */
package reactive;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
    @Override
    void onComplete();

    @Override
    void onError(Throwable t);

    @Override
    void onNext(Object item);

    @Override
    void onSubscribe(Subscription s);

    @Override
    void subscribe(Subscriber s);
}
