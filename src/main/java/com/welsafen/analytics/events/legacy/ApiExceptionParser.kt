/*
 * Splits an API exception message on colons into an event name and an optional argument.
 */
package com.welsafen.analytics.events.legacy

import com.welsafen.commons.exeptions.ApiIoException

/**
 * @suppress
 */
class ApiExceptionParser {
    fun getMessage(apiException: ApiIoException): EventMessage {
        // Requires a non-null message; "Quota:Exceeded:Daily" gives name "Quota" and argument
        // "Exceeded", and any later parts are dropped.
        val parts = apiException.message!!.split(":")
        val message = parts[0]
        val argument = if (parts.size > 1) parts[1] else null
        return EventMessage(message, argument)
    }
}
