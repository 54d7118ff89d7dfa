/*
 * Builds the Koin module that wires up the geofences service. Platform services and notification
 * helpers are declared as lazyKoin delegates, which are then invoked with the current scope to
 * build GeofencesManager. GeofencesService is registered as a CoroutineService under the
 * GeofencesService qualifier and gets that manager plus singletons from the container. One
 * SingleThreadDispatcherSource is shared, so the manager's dispatcher provider and the service's
 * coroutine dispatcher come from the same source. Because the property uses a getter, each read
 * creates a new module and a new dispatcher source.
 */
@file:JvmName("GeofencesServiceModuleKt")

package com.welsafen.geofencesservice.di

import android.content.Context
import android.location.LocationManager
import com.welsafen.commons.di.lazyKoin
import com.welsafen.geofencesservice.GeofencesBridge
import com.welsafen.geofencesservice.GeofencesService
import com.welsafen.geofencesservice.domain.GeofenceEventBus
import com.welsafen.geofencesservice.domain.GeofencesManager
import com.welsafen.geofencesservice.google.GeofenceRegistrar
import com.welsafen.geofencesservice.google.GeofencesApiWrapper
import com.welsafen.services.CoroutineService
import app.dispatch.DispatcherProvider
import app.dispatch.SingleThreadDispatcherSource
import app.geofence.notification.GeofencesNotificationFactory
import app.geofence.notification.GeofencesNotificationManager
import app.geofence.notification.NotificationManagerProvider
import app.geofence.notification.PendingIntentProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val geofencesServiceModule
    get() = module {
        // Created inside the module block, so the manager and service definitions below both
        // capture this same instance.
        val serviceDispatcher = SingleThreadDispatcherSource()

        val locationManager by lazyKoin {
            val context = androidContext()
            val locationService = Context.LOCATION_SERVICE
            // Casting to the non-null LocationManager type throws if the system returns null for
            // this service.
            context.getSystemService(locationService) as LocationManager
        }
        val notificationManager by lazyKoin {
            androidContext().let {
                NotificationManagerProvider(it).provide()
            }
        }
        val notificationFactory by lazyKoin {
            GeofencesNotificationFactory(androidContext())
        }
        val pendingIntentProvider by lazyKoin {
            PendingIntentProvider(androidContext(), get())
        }
        val geofencesNotificationManager by lazyKoin {
            // Each helper delegate is invoked with the current scope, so its own dependencies
            // resolve from the same container.
            GeofencesNotificationManager(
                notificationManager(this),
                pendingIntentProvider(this),
                notificationFactory(this)
            )
        }
        val geofencesManager by lazyKoin {
            GeofencesManager(
                context = androidContext(),
                geofencesApiProvider = get(),
                userManager = get(),
                seltaRiaDao = get(),
                geofencesDao = get(),
                api = get(),
                prefs = get(),
                dispatcherProvider = serviceDispatcher,
                geofencesEvents = get(),
                geofencesNotificationManager = geofencesNotificationManager(this),
                locationManager = locationManager(this)
            )
        }
        // Registered under the CoroutineService type with a qualifier, so lookups must pass
        // named<GeofencesService>() to get this instance.
        single<CoroutineService>(named<GeofencesService>()) {
            GeofencesService(
                context = androidApplication(),
                coroutineDispatcher = serviceDispatcher.getDispatcher(),
                geofencesManager = geofencesManager(),
                geofencesBridge = get(),
                geofencesEvents = get()
            )
        }
        single {
            GeofenceEventBus()
        }
        single {
            GeofencesBridge()
        }
        single<GeofenceRegistrar> {
            // Gets its DispatcherProvider from the container, not from the serviceDispatcher used
            // above.
            GeofencesApiWrapper(androidContext(), get<DispatcherProvider>())
        }
    }
