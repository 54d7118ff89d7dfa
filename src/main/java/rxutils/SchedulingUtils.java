package rxutils;

import app.api.errors.ApiErrors;
import app.scheduler.AsyncTaskSchedulers;

import rx.Observable;
import rx.exceptions.OnErrorThrowable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Stand-in: the first commit calls this helper but has no copy of it. The services' RxJava 1 calls
 * pass through it: failures become ApiIoExceptions where they can (ApiErrors), the work runs on the
 * given scheduler (by default the shared AsyncTaskSchedulers one) and results arrive on the main
 * thread.
 */
public final class SchedulingUtils {

    private SchedulingUtils() {
    }

    public static <T> Observable<T> mapError(Throwable error) {
        // an error thrown out of a map step comes wrapped (OnErrorThrowable.from): the error is its cause
        if (error instanceof OnErrorThrowable && error.getCause() != null) error = error.getCause();
        return Observable.error(ApiErrors.toApiExceptionIfPossible(error));
    }

    public static <T> Observable<T> errorHandling(Observable<T> observable) {
        return observable.onErrorResumeNext(SchedulingUtils::<T>mapError);
    }

    public static <T> Observable<T> errorHandlingAndScheduling(Observable<T> observable, Scheduler scheduler) {
        return errorHandling(observable).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> errorHandlingAndScheduling(Observable<T> observable) {
        return errorHandlingAndScheduling(observable, AsyncTaskSchedulers.getInstance());
    }
}
