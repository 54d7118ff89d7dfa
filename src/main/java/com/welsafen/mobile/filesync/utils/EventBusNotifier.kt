/*
 * Posts any object to the default EventBus, reaching every subscriber registered for its type.
 */
package com.welsafen.mobile.filesync.utils

import org.greenrobot.eventbus.EventBus

class EventBusNotifier {
    fun <O> notify(o: O) {
        EventBus.getDefault().post(o)
    }
}
