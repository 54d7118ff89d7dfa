/*
 * Lazily creates one RxJava new-thread Scheduler on the first getInstance call and returns that
 * same cached instance after that.
 */
package app.scheduler;

import rx.Scheduler;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public final class NewThreadSchedulers {

    private static Scheduler instance;

    private NewThreadSchedulers() {
    }

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = Schedulers.newThread();
        }
        return instance;
    }
}
