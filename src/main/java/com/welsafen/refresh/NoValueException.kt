/*
 * Error for a state without a value, also emitted as an Observable error.
 */
package com.welsafen.refresh

import rx.Observable

class NoValueException : Throwable("No value for current state") {

    fun <T> toObservable(): Observable<T> = Observable.error(this)
}
