package com.welsafen.legacy.rx

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import rx.Observable
import rx.Observer

// Collects every emitted item; a failure is delivered as a failed Result instead of being thrown.
suspend fun <T> Observable<T>.awaitAll(): Result<List<T>> = suspendCoroutine { cont ->
    subscribe(object : Observer<T> {
        // Items gathered before an onError are dropped; the Result then carries only the error.
        private val accumulator = ArrayList<T>()

        override fun onNext(value: T) {
            accumulator.add(value)
        }

        override fun onError(e: Throwable) {
            cont.resume(Result.failure(e))
        }

        override fun onCompleted() {
            cont.resume(Result.success(accumulator))
        }
    })
}

// Resumes with the first item or the first error, whichever comes first; later events are ignored.
// Completing without either resumes with a NoSuchElementException failure.
suspend fun <T> Observable<T>.awaitOne(): Result<T> = suspendCoroutine { cont ->
    subscribe(object : Observer<T> {
        // A continuation may be resumed only once, so this flag stops a later item or error from
        // resuming it again.
        private var resumed = false

        override fun onNext(value: T) {
            if (resumed) return
            resumed = true
            cont.resume(Result.success(value))
        }

        override fun onError(e: Throwable) {
            if (resumed) return
            resumed = true
            cont.resume(Result.failure(e))
        }

        override fun onCompleted() {
            if (resumed) return
            resumed = true
            cont.resume(Result.failure(NoSuchElementException("Observable completed without an item")))
        }
    })
}
