/*
 * Implements MessageSender by posting each message to the default greenrobot EventBus, where
 * registered subscribers receive it.
 */
package com.welsafen.mobile.common.utils;

import com.welsafen.mobile.common.MessageSender;

import org.greenrobot.eventbus.EventBus;

public final class EventBusSender implements MessageSender {
    @Override
    public void send(Object message) {
        EventBus.getDefault().post(message);
    }
}
