package com.welsafen.commons.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in: the first commit has no copy of this class. A LiveData of one-off events (dialogs,
 * snackbars, results): each value set through post reaches the observer once, not again on
 * re-subscription after a configuration change.
 */
class EventLiveData<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    fun observe(owner: LifecycleOwner, observer: (T) -> Unit) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer(value)
        }
    }
}
