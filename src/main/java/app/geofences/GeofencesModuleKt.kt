/*
 * Builds a Koin module that registers one shared GeofenceDao backed by Room, created from the
 * Android context on first use rather than at startup.
 */
@file:JvmName("GeofencesDaoModuleKt")

package app.geofences

import com.library.geofences.dao.room.GeofencesRoomAdapter
import geofence.GeofenceDao
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

fun geofencesDaoModule(): Module {
	val moduleReference = module(createdAtStart = false) {

		single<GeofenceDao> { GeofencesRoomAdapter(androidContext()) }
	}
	return moduleReference
}
