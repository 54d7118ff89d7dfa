/*
 * Event consumer that routes values to WelsafenAppObj: switching_field 0 passes a Unit to
 * onCreateEvent, any other value passes a Throwable to onCreateError; a value of another type
 * throws ClassCastException.
 */
package com.welsafen.mobile;

import consumers.EventConsumer;
import kotlin.Unit;

public final class WelsafenAppConsumer implements EventConsumer {
    public final int switching_field;

    public WelsafenAppConsumer(int i) {
        this.switching_field = i;
    }

    @Override // consumers.EventConsumer
    public final void accept(Object value) {
        switch (this.switching_field) {
            case 0:
                WelsafenAppObj.onCreateEvent((Unit) value);
                return;
            default:
                WelsafenAppObj.onCreateError((Throwable) value);
                return;
        }
    }
}
