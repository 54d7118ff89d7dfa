/*
 * Holds two shared flows, one for actions and one for create/upload events. Code in this module
 * emits into them, and other code collects their read-only views.
 */
package com.welsafen.createupdate.core.domain

import ai.options.Action
import ai.options.CreateUploadEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Event bus carrying action and options events.
 */
class ActionEventBus {
    /**
     * These flows have no replay and no buffer, so an event emitted while nothing collects is
     * lost.
     */
    internal val optionsEventFlow = MutableSharedFlow<CreateUploadEvent>()
    internal val actionEventFlow = MutableSharedFlow<Action>()

    fun actionEvent(): SharedFlow<Action> = actionEventFlow

    fun optionsEvent(): SharedFlow<CreateUploadEvent> = optionsEventFlow
}
