/*
 * Room row for one stored geofence: a circular area given by centre coordinates and radius, plus
 * mutable transition, status and last-notified fields that the database's converters persist.
 */
package com.library.geofences.dao.room

import androidx.room.Entity
import androidx.room.PrimaryKey
import geofence.GeofenceStatus
import geofence.GeofenceTransition
import java.util.Date

@Entity(tableName = "GeofenceDataDbo")
internal class GeofenceDataDbo(
    @PrimaryKey val id: String,
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    var lastTransition: GeofenceTransition?,
    var status: GeofenceStatus,
    var lastNotified: Date?
) {
    override fun toString(): String =
        "GeofenceDataDbo(id='$id', latitude=$latitude, longitude=$longitude, radius=$radius, " +
            "lastTransition=$lastTransition, status=$status, lastNotified=$lastNotified)"
}
