/*
 * Abstract base for API services that keeps an Android context. It offers two Rx transformers: one
 * adds only the shared error handling, the other adds error handling plus a chosen scheduler.
 */
package com.welsafen.mobile.api.services;

import android.content.Context;

import rx.Observable;
import rx.Scheduler;
import rxutils.SchedulingUtils;
import app.scheduler.AsyncTaskSchedulers;

public abstract class BaseService {

    private final Context context;

    public BaseService(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * These are inner classes, so they can only be created from a service instance, for example
     * new SchedulingTransformer<>() inside a subclass.
     */
    public final class ErrorHandlingTransformer<T> implements Observable.Transformer<T, T> {
        @Override
        public Observable<T> call(Observable<T> observable) {
            return SchedulingUtils.errorHandling(observable);
        }
    }

    public final class SchedulingTransformer<T> implements Observable.Transformer<T, T> {

        private final Scheduler scheduler;

        /**
         * With no scheduler given, the shared async task scheduler is used.
         */
        public SchedulingTransformer() {
            this.scheduler = AsyncTaskSchedulers.getInstance();
        }

        public SchedulingTransformer(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public Observable<T> call(Observable<T> observable) {
            return SchedulingUtils.errorHandlingAndScheduling(observable, scheduler);
        }
    }
}
