package subscribers;

import rx.Observer;
import rx.Subscription;
import timber.log.Timber;

/**
 * Stand-in: the first commit has no copy of this class. The observer of the RxJava 1 calls:
 * subclasses implement safeOnNext (and may override onError, which by default logs the error). It
 * is an Observer, not an rx.Subscriber: Observable.subscribe wraps it in a new subscriber for each
 * call, so the screens that keep one observer for every send, delete or page can subscribe it
 * again once a call has finished (a Subscriber is unsubscribed for good by its first completion).
 * A value that arrives after unsubscribe() is dropped.
 */
public abstract class SafeSubscriber<T> implements Observer<T>, Subscription {

    private volatile boolean unsubscribed;

    public abstract void safeOnNext(T t);

    @Override
    public void onNext(T t) {
        if (!isUnsubscribed()) {
            safeOnNext(t);
        }
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }

    @Override
    public void unsubscribe() {
        unsubscribed = true;
    }

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed;
    }
}
