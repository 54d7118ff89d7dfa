/*
 * Collects small RxJava 2 and RxJava 1 helpers: adding disposables and subscriptions to
 * composites, null-tolerant unsubscription, and a global RxJava 2 error handler. The JvmName
 * annotation fixes the class name Java callers use for these top-level functions.
 */
@file:JvmName("RxExtensionsKt")

package com.welsafen.mobile.filesync.utils

import android.util.Log
import app.text.empty
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import rx.Subscription
import rx.subscriptions.CompositeSubscription

fun Disposable.addTo(
    compositeDisposable: CompositeDisposable
) {
    compositeDisposable.add(this)
}

/**
 * Does nothing when the receiver is null or already unsubscribed, so repeated calls are harmless.
 */
fun Subscription?.dispose() {
    if (this != null && !isUnsubscribed) {
        unsubscribe()
    }
}

/**
 * Errors of type UndeliverableException are only logged at debug level. Every other error is passed to the current
 * thread's uncaught-exception handler.
 */
fun setDefaultErrorHandler() {
    // Replaces any handler set earlier, because RxJavaPlugins holds a single global error handler.
    RxJavaPlugins.setErrorHandler(object : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            if (throwable is UndeliverableException) {
                // The log tag is the anonymous handler class's name, and a null message is
                // replaced by String.empty().
                Log.d(javaClass.name, throwable.message ?: String.empty())
            } else {
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
            }
        }
    })
}

fun Subscription.addTo(
    compositeSubscription: CompositeSubscription
) {
    compositeSubscription.add(this)
}
