package subscribers;

import rx.Subscriber;

/**
 * Stand-in: the first commit has no copy of this class. Subscribes for the side effects only:
 * values, completion and errors are ignored.
 */
public class NoOpSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
