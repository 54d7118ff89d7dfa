/*
 * Shortcuts that create a Unit EventLiveData and assign values to any EventLiveData.
 */
package com.welsafen.commons.livedata

fun liveDataEvent() = EventLiveData<Unit>()

fun EventLiveData<Unit>.post() {
    value = Unit
}

infix fun <T> EventLiveData<T>.post(value: T) {
    this.value = value
}
