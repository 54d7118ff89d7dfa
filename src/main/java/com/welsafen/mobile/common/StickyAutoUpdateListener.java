package com.welsafen.mobile.common;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.SizeErrorEvent;

/**
 * Sticky auto-update listener.
 * Listens to auto-update sticky events and removes each event after passing it on.
 */

public final class StickyAutoUpdateListener {
    private Callback2 mCallback;

    public interface Callback2 {
        void onAutoUpdateSizeWarning(SizeErrorEvent event);//sticky event
    }

    /**
     * The callback must not be null, since onEvent calls it without a check.
     */
    public StickyAutoUpdateListener(Callback2 callback) {
        this.mCallback = callback;
    }

    /**
     * Auto update size warning sticky event handler.
     */
    @Subscribe(sticky = true)
    public void onEvent(SizeErrorEvent sizeErrorEvent) {

        // The callback runs before the sticky event is removed. If it throws, the removal is
        // skipped and the event is delivered again on the next sticky registration.
        mCallback.onAutoUpdateSizeWarning(sizeErrorEvent);
        //remove the sticky event after receiving it
        EventBus.getDefault().removeStickyEvent(sizeErrorEvent);

    }

}
