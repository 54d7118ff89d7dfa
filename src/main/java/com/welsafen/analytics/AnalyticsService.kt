/*
 * Receives every event emitted through AnalyticsEventLogger and forwards it to the Firebase,
 * Mixpanel, Crashlytics and Pendo loggers. setup starts the collection. Each event is then checked
 * against the tracking validator and, when tracking is on, routed by its crashlyticsOnly flag.
 */
package com.welsafen.analytics

import com.welsafen.analytics.pendo.TrackingValidator
import timber.log.Timber
import analytics.FirebaseAnalyticsLogger as FirebaseAnalyticsService
import analytics.CrashlyticsLogger as FirebaseCrashlyticsService
import analytics.MixpanelLogger as MixPanelAnalyticsService
import analytics.PendoLogger as PendoAnalyticsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch.DispatcherProvider

internal class AnalyticsService(
    dispatcherProvider: DispatcherProvider,
    private val trackingValidator: TrackingValidator,
    private val analyticsEventLogger: AnalyticsEventLogger,
    private val firebaseAnalyticsService: FirebaseAnalyticsService,
    private val mixPanelAnalyticsService: MixPanelAnalyticsService,
    private val firebaseCrashlyticsService: FirebaseCrashlyticsService,
    private val pendoAnalyticsService: PendoAnalyticsService,
) : EventLogger<Event2> {
    private val coroutineScope = CoroutineScope(dispatcherProvider.default)

    private val services by lazy {
        listOf(
            firebaseAnalyticsService,
            mixPanelAnalyticsService,
            firebaseCrashlyticsService,
            pendoAnalyticsService,
        )
    }

    /**
     * A crashlyticsOnly event reaches only the Crashlytics logger, while any other event reaches
     * all four services.
     */
    private fun filterOutCrashlytics(event: Event2, logger: EventLogger<Event2>) = if (event.crashlyticsOnly)
        logger is FirebaseCrashlyticsService
    else
        true

    private fun isTrackingEnabled() = trackingValidator.shouldTrack()

    override fun log(event: Event2) {
        // Tracking is rechecked for every event, so a change takes effect from the next event
        // onward.
        when (isTrackingEnabled()) {
            true -> {
                Timber.Forest.d("Tracking event=$event")

                // Services receive the event in list order.
                services.filter { filterOutCrashlytics(event, it) }.forEach {
                    it.log(event)
                }
            }
            else -> Timber.Forest.d("Tracking is disabled. Event=$event")
        }
    }

    //Collects events emitted through AnalyticsEventLogger and logs each one to the services
    fun setup() {
        // Each call launches another collector, so calling setup twice would log every event
        // twice. Events emitted before collection starts are not replayed.
        coroutineScope.launch {
            analyticsEventLogger.event().collect {
                log(event = it)
            }
        }
    }
}
