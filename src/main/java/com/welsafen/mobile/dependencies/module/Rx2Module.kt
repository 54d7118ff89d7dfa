/*
 * Supplies the same three schedulers as the RxJava 1 module, built on RxJava 2 types for code on
 * that version.
 */
package com.welsafen.mobile.dependencies.module

import dagger.Module
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

@Module
class Rx2Module {

    fun provideIoScheduler(): Scheduler {
        return Schedulers.io()
    }

    fun provideCachedScheduler(): Scheduler {
        // Cached pools reuse idle threads and add new ones on demand.
        return Schedulers.from(Executors.newCachedThreadPool())
    }

    fun provideMainThreadScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
