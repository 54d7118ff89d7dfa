package com.welsafen.commons.di

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.koin.core.scope.Scope

/**
 * Works similarly to [lazy], except that the value is created from the [Scope] passed to the first
 * invocation of the returned function and then reused.
 */
fun <T> lazyKoin(initializer: Scope.() -> T): ReadOnlyProperty<Any?, Scope.() -> T> = object : ReadOnlyProperty<Any?, Scope.() -> T> {
    private var value: T? = null
    // Once cached, later Scope receivers are ignored; a null result is not cached, so the
    // initializer runs again.
    override fun getValue(thisRef: Any?, property: KProperty<*>): Scope.() -> T = {
        value ?: initializer(this).also { value = it }
    }
}
