/*
 * Turns a shared flow into a one-shot event stream. Each emitted value is wrapped in an Event, and
 * only the collector that consumes that Event first receives the value. The single replay slot
 * lets a collector that subscribes after an emit still get the value, unless another collector
 * already took it.
 */
package com.welsafen.commons.coroutine

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class EventFlow<T> private constructor(
  private val internalFlow: MutableSharedFlow<Event<T>>,
  private val exposedFlow: Flow<T> = internalFlow
    .map { event -> event.consume() }
    .filterNotNull()
) : Flow<T> {

  // Replay 1 with DROP_OLDEST means emit never suspends, and a newer event replaces an older one
  // that was never consumed.
  constructor() : this(MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST))

  fun asFlow(): Flow<T> = this

  override suspend fun collect(collector: FlowCollector<T>) =
    exposedFlow.collect(collector)

  suspend fun emit(value: T) =
    internalFlow.emit(Event(value))

  class Event<T> constructor(private val value: T) {
    var consumed: Boolean = false
      private set

    // Hands out the value only once; a null value never marks the event as consumed.
    fun consume(): T? =
      (if (consumed) null else value)
        ?.also { consumed = true }
  }

}
