/*
 * Builds a Koin module that wires the app's analytics loggers, Pendo session and tracker into
 * singletons. Factories and loggers are declared as lazyKoin delegates and invoked inside the
 * single definitions, so their get() lookups run only when those singletons are built. The tracker
 * state is created on first request, while the analytics service, Pendo session and Pendo
 * analytics are built when Koin starts, and the service and session run setup() before they are
 * returned.
 */
@file:JvmName("AnalyticsKoinModule")

package com.welsafen.analytics.koin

import android.content.Context
import analytics.CrashlyticsLogger
import analytics.FirebaseAnalyticsLogger
import analytics.MixpanelLogger
import analytics.PendoLogger
import com.welsafen.analytics.AnalyticsEventLogger
import com.welsafen.analytics.AnalyticsService
import com.welsafen.analytics.pendo.PendoAnalytics
import com.welsafen.analytics.pendo.PendoEventPropertiesSanitizer
import com.welsafen.analytics.pendo.PendoSession
import com.welsafen.analytics.pendo.TrackingValidator
import com.welsafen.analytics.pendo.factories.AnalyticsUserParamsFactory
import com.welsafen.analytics.pendo.factories.PendoAccountDataFactory
import com.welsafen.analytics.pendo.factories.PendoVisitorDataFactory
import com.welsafen.commons.BuildInfo
import com.welsafen.commons.di.lazyKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import app.analytics2.AnalyticsTracker
import app.analytics2.TrackerState
import user.UserPresetRepository

/**
 * The given context is captured by several definitions and kept by the singletons built from it,
 * such as AnalyticsTracker, the Firebase logger and PendoSession.
 */
fun getAnalyticsModule(context: Context): Module {
    return module {
        val pendoAccountDataFactory by lazyKoin {
            // Each get() is resolved by its parameter type from the Koin graph, and a missing
            // definition fails when this factory is first invoked.
            PendoAccountDataFactory(get(), get())
        }
        val pendoVisitorDataFactory by lazyKoin {
            PendoVisitorDataFactory(get(), get(), get())
        }
        val analyticsUserParamsFactory by lazyKoin {
            AnalyticsUserParamsFactory(get())
        }
        val trackingValidator by lazyKoin {
            TrackingValidator(get(), get())
        }
        val firebaseAnalyticsService by lazyKoin {
            FirebaseAnalyticsLogger.Factory.create(context)
        }
        val mixPanelAnalyticsService by lazyKoin {
            MixpanelLogger.Factory.create(get())
        }
        val firebaseCrashlyticsService by lazyKoin {
            CrashlyticsLogger.Factory.create()
        }
        val pendoAnalyticsService by lazyKoin {
            PendoLogger.Factory.create(get())
        }
        // Referenced without a constructor call, so the value itself is passed to PendoAnalytics
        // rather than a new instance.
        val pendoEventPropertiesSanitizer = PendoEventPropertiesSanitizer

        val analyticsEventLogger = AnalyticsEventLogger

        // Without createdAtStart, this AnalyticsTracker is built only when TrackerState is first
        // requested.
        single<TrackerState> {
            val validator = trackingValidator()
            val userPresetRepository: UserPresetRepository = get()
            val buildInfo: BuildInfo = get()
            AnalyticsTracker(
                context,
                validator,
                buildInfo,
                userPresetRepository
            )
        }

        // The remaining services are created eagerly when Koin starts
        single(createdAtStart = true) { AnalyticsService(
            get(),
            trackingValidator(),
            analyticsEventLogger,
            firebaseAnalyticsService(),
            mixPanelAnalyticsService(),
            firebaseCrashlyticsService(),
            pendoAnalyticsService()
        ).apply { setup() } }

        // apply runs setup() on the session before Koin stores and hands out the instance.
        single(createdAtStart = true) { PendoSession(
            context,
            pendoAccountDataFactory(),
            pendoVisitorDataFactory(),
            analyticsUserParamsFactory(),
            get()
        ).apply { setup() } }

        single(createdAtStart = true) { PendoAnalytics(
            trackingValidator(),
            pendoEventPropertiesSanitizer,
            get()
        )}
    }
}
