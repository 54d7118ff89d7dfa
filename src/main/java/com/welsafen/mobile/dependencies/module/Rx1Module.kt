/*
 * Supplies RxJava 1 schedulers: the shared io scheduler, one backed by a cached thread pool, and
 * the Android main thread.
 */
package com.welsafen.mobile.dependencies.module

import dagger.Module
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.Executors

@Module
class Rx1Module {

    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun provideCachedScheduler(): Scheduler {
        // Each call creates its own executor.
        return Schedulers.from(Executors.newCachedThreadPool())
    }

    fun provideMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
