package com.welsafen.analytics.events.legacy

import com.welsafen.commons.exeptions.ApiIoException

/**
 * @suppress
 */
class ApiExceptionParser {
    fun getMessage(apiException: ApiIoException): EventMessage {
        // Throws if the message is null. For "Quota:limit", the result is ("Quota", "limit");
        // anything after a second ':' is dropped.
        val split = apiException.message!!.split(":")
        val message = split[0]
        val argument = if (split.size > 1) split[1] else null
        return EventMessage(message, argument)
    }
}
