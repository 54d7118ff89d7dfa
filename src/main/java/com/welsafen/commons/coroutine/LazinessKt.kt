/*
 * Delegates a property to a suspend function that runs the initializer on first call and caches
 * the result. A null result is not cached, so a later call runs the initializer again.
 */
package com.welsafen.commons.coroutine

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T> lazySuspend(initializer: suspend () -> T): ReadOnlyProperty<Any?, suspend () -> T> =
  object : ReadOnlyProperty<Any?, suspend () -> T> {
    private var value: T? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>) = suspend {
      value ?: initializer().also { value = it }
    }
  }
