/*
 * Lets a Unit event flow fire an event without passing a value.
 */
package com.welsafen.commons.coroutine

suspend fun EventFlow<Unit>.emit() = emit(Unit)
