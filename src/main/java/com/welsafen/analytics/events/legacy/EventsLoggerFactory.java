/*
 * Creates a new LegacyEventsLogger bound to the given context on each call.
 */
package com.welsafen.analytics.events.legacy;

import android.content.Context;

public final class EventsLoggerFactory {
    public LegacyEventsLogger createEventsLogger(Context context) {
        return new LegacyEventsLogger(context);
    }
}
