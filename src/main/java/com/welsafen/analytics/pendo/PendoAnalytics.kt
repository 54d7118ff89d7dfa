package com.welsafen.analytics.pendo

import app.dispatch.DispatcherProvider
import com.welsafen.analytics.Event2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.pendo.io.Pendo

/**
 * Written for the start path: no declaration of this class was in the sources. Sends an event to
 * Pendo with its arguments as properties, off the caller's thread, while tracking is allowed.
 */
class PendoAnalytics(
    private val trackingValidator: TrackingValidator,
    private val sanitizer: PendoEventPropertiesSanitizer,
    dispatcherProvider: DispatcherProvider,
) {
    private val coroutineScope = CoroutineScope(dispatcherProvider.default)

    fun trackEvent(event: Event2) {
        if (!trackingValidator.shouldTrack()) return
        coroutineScope.launch {
            Pendo.track(event.name, sanitizer.sanitize(event.arguments))
        }
    }
}
