package com.welsafen.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

//Logger for all services. All events are sent here evaluated and sent to corresponding services
object AnalyticsEventLogger {

    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Default) }

    /**
     * With no replay, events emitted before a collector subscribes are lost, and emit waits for
     * every collector.
     */
    internal val eventFlow = MutableSharedFlow<Event2>()

    fun event(): Flow<Event2> = eventFlow

    fun log(event: Event2) {
        // Each event gets its own coroutine, so log never blocks, but the order across events is
        // not guaranteed.
        coroutineScope.launch {
            eventFlow.emit(event)
        }
    }
}
