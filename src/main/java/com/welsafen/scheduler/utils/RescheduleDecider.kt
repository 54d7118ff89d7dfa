/*
 * Asks for a reschedule only for ApiIoException network errors. DefaultRescheduleDecider keeps
 * this rule unchanged.
 */
package com.welsafen.scheduler.utils

import com.welsafen.commons.exeptions.ApiIoException

interface RescheduleDecider {

    fun needsReschedule(exception: Throwable):Boolean = if (exception is ApiIoException) exception.isNetworkError else false

class DefaultRescheduleDecider : RescheduleDecider
}
