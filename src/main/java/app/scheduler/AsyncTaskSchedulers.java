/*
 * Lazily builds one shared RxJava Scheduler that runs work on Android's AsyncTask thread-pool
 * executor and hands the same instance to every caller, unless a test has put another one in its
 * place.
 */
package app.scheduler;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class AsyncTaskSchedulers {

    private static Scheduler instance;

    private AsyncTaskSchedulers() {
    }

    public static Executor executor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = Schedulers.from(executor());
        }
        return instance;
    }

    /**
     * Replaces the shared scheduler; passing null makes the next getInstance call build the
     * executor-backed one again.
     */
    @SuppressWarnings("WeakerAccess")
    public static void initializeForTests(Scheduler scheduler) {
        instance = scheduler;
    }
}
