/*
 * Supplies an RxJava transformer that subscribes on the AsyncTaskSchedulers scheduler, delivers on
 * the Android main thread and unsubscribes on the io scheduler.
 */
package com.welsafen.mobile.common.repo;

import app.scheduler.AsyncTaskSchedulers;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class DefaultSchedulerProvider implements SchedulerProvider {
    @Override
    public <T> Observable.Transformer<T, T> scheduling() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // unsubscribeOn keeps upstream teardown off the main thread that observes.
                return observable
                        .subscribeOn(AsyncTaskSchedulers.getInstance())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }
}
