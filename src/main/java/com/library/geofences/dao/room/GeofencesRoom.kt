/*
 * Defines the single-table Room database for geofence rows and keeps one shared instance in a
 * static field. Enum columns are stored by constant name and dates as epoch milliseconds. The
 * converter class is marked ProvidedTypeConverter, so the builder must register an instance of it.
 */
package com.library.geofences.dao.room

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Database
import androidx.room.ProvidedTypeConverter
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import geofence.GeofenceStatus
import geofence.GeofenceTransition
import java.util.Date

@Database(
    entities = [GeofenceDataDbo::class],
    version = 1,
    exportSchema = false
)
@androidx.room.TypeConverters(value = [GeofencesRoom.TypeConverters::class])
internal abstract class GeofencesRoom : RoomDatabase() {

    abstract fun dao(): GeofenceDao

    @ProvidedTypeConverter
    class TypeConverters {
        @TypeConverter
        fun toGeofenceTransition(s: String?): GeofenceTransition? =
            s?.let { GeofenceTransition.valueOf(it) }

        @TypeConverter
        fun fromGeofenceTransition(e: GeofenceTransition?): String? = e?.name

        @TypeConverter
        fun toGeofenceStatus(status: String): GeofenceStatus =
            GeofenceStatus.valueOf(status)

        @TypeConverter
        fun fromGeofenceStatus(status: GeofenceStatus): String = status.name

        @TypeConverter
        fun fromTimestamp(value: Long?): Date? = value?.let { Date(value) }

        @TypeConverter
        fun toTimestamp(date: Date?): Long? = date?.time
    }

    companion object {
        private const val DATABASE_NAME = "Geofences.db"

        @Volatile
        @SuppressLint("StaticFieldLeak")
        private var instance: GeofencesRoom? = null

        /**
         * The first read of the volatile field lets callers skip the lock once the database
         * exists. The second check inside synchronized stops two threads that both saw null from
         * each building a database.
         */
        fun getDatabaseInstance(context: Context): GeofencesRoom =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context,
                    GeofencesRoom::class.java,
                    DATABASE_NAME
                ).addTypeConverter(TypeConverters())
                    .build().also {
                        instance = it
                    }
            }
    }
}
