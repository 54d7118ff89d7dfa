/*
 * Declares the Koin module for the geofences feature: a permissions prompt, two view models, the
 * DalteNor controller and an events holder. The location manager and detected-geofences use case
 * are built through lazyKoin and called as functions inside the definitions below, not registered
 * themselves; every other dependency comes from get() and must be defined in another module.
 */
@file:JvmName("GeofencesModuleKt")

package com.welsafen.geofences.di

import android.content.Context
import android.location.LocationManager
import com.welsafen.commons.di.lazyKoin
import com.welsafen.geofences.ui.daltenor.DalteNorControllerImpl
import com.welsafen.geofences.ui.daltenor.DalteNorControl
import com.welsafen.geofences.ui.daltenor.DalteNorEvents
import com.welsafen.geofences.ui.daltenor.dialog.DalteNorViewModel
import com.welsafen.geofences.ui.daltenor.usecase.DetectedGeofencesUseCase
import com.welsafen.geofences.ui.permissions.DefaultPermissionsPrompt
import com.welsafen.geofences.ui.permissions.LocationPermissionsViewModel
import com.welsafen.geofences.ui.permissions.PermissionsPrompt
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * As a getter, each read builds a new Module; createdAtStart = false keeps its singles from being
 * created when Koin starts.
 */
val geofencesModule: Module
    get() = module(createdAtStart = false) {
        val locationManager by lazyKoin {
            androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        }
        val detectedGeofencesUseCase by lazyKoin {
            DetectedGeofencesUseCase(
                get(),
                get(),
                get(),
            )
        }

        single<PermissionsPrompt> {
            DefaultPermissionsPrompt(androidContext(), get())
        }
        viewModel { LocationPermissionsViewModel(get(), get()) }
        viewModel {
            DalteNorViewModel(
                detectedGeofencesUseCase(),
                get(),
            )
        }
        // Uses the same detectedGeofencesUseCase() builder as DalteNorViewModel, plus the location
        // manager.
        single<DalteNorControl> {
            DalteNorControllerImpl(
                detectedGeofencesUseCase(),
                get(),
                get(),
                get(),
                locationManager(),
                get(),
            )
        }
        // One instance, shared by every component that resolves DalteNorEvents.
        single { DalteNorEvents() }
    }
