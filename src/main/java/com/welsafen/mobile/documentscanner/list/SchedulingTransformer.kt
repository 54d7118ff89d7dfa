/*
 * Used with compose, this makes an Observable subscribe on the io scheduler and deliver results on
 * the Android main thread, unless other schedulers are passed in.
 */
package com.welsafen.mobile.documentscanner.list

import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SchedulingTransformer<T>(
    private val scheduleOn: Scheduler = Schedulers.io(),
    private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : Observable.Transformer<T, T> {
    override fun call(observable: Observable<T>): Observable<T> = observable.subscribeOn(scheduleOn).observeOn(observeOn)
}
