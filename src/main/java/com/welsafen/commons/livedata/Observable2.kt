/*
 * A fun interface, so a lambda can implement lifecycle-bound observation.
 */
package com.welsafen.commons.livedata

import androidx.lifecycle.LifecycleOwner

fun interface Observable2<T> {
    fun observe(owner: LifecycleOwner, observer: (T) -> Unit)
}
