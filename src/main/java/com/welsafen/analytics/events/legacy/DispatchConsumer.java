package com.welsafen.analytics.events.legacy;

import com.google.common.collect.v2_2;

import dagger.internal.codegen.binding.q1_2;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.platform.commons.util.w_2;

/**
 * Consumer whose action depends on dispatchId. Each item must be of the type the chosen branch
 * casts to, or accept throws a ClassCastException.
 */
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
            // EventRouter.logToPendo uses id 0 to copy each EventLogArgument into the map as a
            // String value.
            case 0:
                EventRouter.putEntry(map, (EventLogArgument) item);
                return;
            case 1:
                q1_2.b_2.b(map, (q1_2.b_2) item);
                return;
            case 2:
                map.putAll((v2_2) item);
                return;
            default:
                w_2.A(map, (Class) item);
                return;
        }
    }
}
