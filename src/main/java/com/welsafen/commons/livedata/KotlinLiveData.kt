package com.welsafen.commons.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class KotlinLiveData<T>(
    defaultValue: T
) : MutableLiveData<T>(defaultValue) {

    /**
     * The cast holds because an initial value of T is always set; T may itself be nullable.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        super.observe(owner, Observer { value ->
            observer.invoke(value)
        })
    }
}
