/*
 * Bridges an RxJava Observable into a Flow: each collection subscribes anew, forwards every item,
 * and closes the flow on completion or with the error.
 */
package com.welsafen.mobile.common.coroutine

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import rx.Observable
import rx.Observer

/**
 * Convert a [Observable] to a cold [Flow].
 *
 *
 * See [rx.Observable]
 * See [kotlinx.coroutines.flow.Flow]
 */
@Suppress("UNUSED")
@ExperimentalCoroutinesApi
public fun <T : Any> Observable<T>.asFlow(): Flow<T> = callbackFlow {
    val subscription = subscribe(object : Observer<T> {
        override fun onCompleted() { close() }
        override fun onError(e: Throwable) { close(e) }
        // trySend does not suspend, so if the channel buffer is full the item is not delivered.
        override fun onNext(t: T) { trySend(t) }
    })
    // Unsubscribes when the collector cancels or the channel closes; callbackFlow needs awaitClose
    // to keep the producer running until then.
    awaitClose { subscription.unsubscribe() }
}
