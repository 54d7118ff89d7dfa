/*
 * Koin module that registers RxJava 3 schedulers for a cached thread pool and for the main thread,
 * each as a single under its named qualifier.
 */
@file:JvmName("RxModule")

package com.welsafen.mobile.dependencies.module

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executors
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val RX3_CACHE_SCHEDULER = "rx3_cache_scheduler"
const val RX3_MAIN_SCHEDULER = "rx3_main_scheduler"

val rx3Module = module {

    // single builds the pool once and shares it.
    single(named(RX3_CACHE_SCHEDULER)) { Schedulers.from(Executors.newCachedThreadPool()) }
    single(named(RX3_MAIN_SCHEDULER)) { AndroidSchedulers.mainThread() }

}
