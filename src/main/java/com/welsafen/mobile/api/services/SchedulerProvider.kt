/*
 * Supplies RxJava schedulers: Android's main thread and one single-thread executor.
 */
package com.welsafen.mobile.api.services

import java.util.concurrent.Executors

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SchedulerProvider {

    /**
     * One executor per provider instance, so all work through provideSingleThread runs serially.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    fun provideMainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    fun provideSingleThread(): Scheduler {
        return scheduler
    }

}
