package subscribers;

/**
 * Stand-in: the first commit has no copy of this class. A SafeSubscriber that ignores values and
 * errors unless a subclass overrides them.
 */
public class NoOpSafeSubscriber<T> extends SafeSubscriber<T> {

    @Override
    public void safeOnNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
