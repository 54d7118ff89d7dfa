/*
 * Two helpers require a KotlinLiveData receiver and throw IllegalStateException for any other
 * LiveData. combineWith merges two sources.
 */
package com.welsafen.commons.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<T>.getNotNull(): T {
    check(this is KotlinLiveData) { "Can only be used with KotlinLiveData" }
    // Still throws if a KotlinLiveData of nullable type holds null.
    return value!!
}

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) {
    check(this is KotlinLiveData) { "Can only be used with KotlinLiveData" }
    observe(owner, Observer { value ->
        observer.invoke(value)
    })
}

fun <T : Any, K : Any, R : Any> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R
): MediatorLiveData<R> {
    val result = MediatorLiveData<R>()
    // Each source recomputes from both current values, so either argument can be null until its
    // source has a value.
    result.addSource(this) {
        result.value = block.invoke(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block.invoke(this.value, liveData.value)
    }
    return result
}
