/*
 * Provides a Consumer that copies items into a shared map, choosing the copy rule by dispatchId;
 * EventRouter.logToPendo passes it to forEach over an event's arguments with id 0.
 */
package com.welsafen.analytics.events.legacy;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int dispatchId;
    public final Map target;

    public DispatchConsumer(HashMap map, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = map;
    }

    @Override
    public final void accept(Object item) {
        int id = this.dispatchId;
        Map map = this.target;
        switch (id) {
            case 0:
                EventRouter.putEntry(map, (EventLogArgument) item);
                return;
            case 2:
                // Id 2 expects each item to be a whole Map and merges its entries, overwriting
                // equal keys.
                map.putAll((Map) item);
                return;
            default:
                // Only ids 0 and 2 have a branch; no caller passes another id.
                throw new IllegalArgumentException("dispatchId " + id);
        }
    }
}
