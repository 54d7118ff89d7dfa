package subscribers;

import rx.Subscriber;
import timber.log.Timber;

/**
 * Stand-in: the first commit has no copy of this class. Subscribers of the RxJava 1 calls extend it
 * and implement safeOnNext (and may override onError, which by default logs the error); a value
 * that arrives after unsubscribing is dropped.
 */
public abstract class SafeSubscriber<T> extends Subscriber<T> {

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
}
