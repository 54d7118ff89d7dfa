/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer that forwards each item to it.
 */
package com.welsafen.mobile.filesync.utils

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(item: Any?) {
        function(item)
    }
}
