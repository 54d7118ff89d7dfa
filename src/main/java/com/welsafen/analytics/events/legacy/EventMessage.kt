package com.welsafen.analytics.events.legacy

/**
 * @suppress
 */
data class EventMessage(val eventName: String, val argument: String?)
