/*
 * Defines the Room database for smart folder rows and the converters Room uses for its
 * non-primitive columns. getDatabaseInstance builds the database once, with the converter instance
 * and the migrations from version 1 up to 5, and returns the cached copy on later calls. The
 * converters come in pairs: regions become JSON tagged with a type field, coordinates and pairs
 * become semicolon-separated text, and dates become epoch milliseconds.
 */
package com.welsafen.seltaria.dao.room

import android.content.Context
import androidx.room.Database
import androidx.room.ProvidedTypeConverter
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import app.geo.Coordinates
import com.welsafen.seltaria.dao.Polygon2
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.Region
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.joda.time.LocalDateTime
import java.util.Date

/**
 * Clearing the database: `getDatabaseInstance(context).clearAllTables()`
 */
@Database(entities = [SmartFolderDbModel::class], version = 5, exportSchema = false)
@TypeConverters(
    SeltaRiaRoom.TypeConverters::class
)
/**
 * Clearing or migrating this database affects every user's folders, since rows of all users share
 * one table and are told apart by userId.
 */
abstract class SeltaRiaRoom : RoomDatabase() {
    abstract fun dao(): SmartFolderDao

    companion object {
        private var instance: SeltaRiaRoom? = null
            
        /**
         * Synchronized, so concurrent first calls build only one database; once instance is set,
         * the context passed by later callers is ignored.
         */
        @Synchronized
        fun getDatabaseInstance(context: Context): SeltaRiaRoom {
            // TypeConverters() here is the nested class below, not the annotation; because it is a
            // provided converter, Room uses only the instance registered here.
            return instance ?: Room.databaseBuilder(
                context, SeltaRiaRoom::class.java, "SeltaRia.db"
            ).addTypeConverter(TypeConverters())
                .addMigrations(
                    SmartFolderDatabaseMigrations.MIGRATION_1_2,
                    SmartFolderDatabaseMigrations.MIGRATION_2_3,
                    SmartFolderDatabaseMigrations.MIGRATION_3_4,
                    SmartFolderDatabaseMigrations.MIGRATION_4_5
                )
                .build()
                .also { instance = it }
        }
    }

    @ProvidedTypeConverter
    class TypeConverters {
        @TypeConverter
        fun toCoordinates(data: String) = data
            .split(";")
            .map(String::toDouble)
            .let { Coordinates(it[0], it[1]) }

        /**
         * This method and fromTimestampToLocalDateTime both use the default time zone, so a value
         * reads back unchanged only while that zone stays the same.
         */
        @TypeConverter
        fun toTimestamp(date: LocalDateTime) =
            date.toDateTime().millis

        @TypeConverter
        fun toTimestamp(date: Date) =
            date.time

        @TypeConverter
        fun fromTimestampToLocalDateTime(data: Long) =
            LocalDateTime(data)

        @TypeConverter
        fun fromTimestamp(epochMillis: Long) =
            Date(epochMillis)

        @TypeConverter
        fun toPlaceDefinition(serialized: String): Region {
            val element = JsonParser.parseString(serialized)

            // The tag written by fromPlaceDefinition picks the class; any other tag throws
            // IllegalStateException.
            return when (element.asJsonObject.get("type").asString) {
                RADIUS -> gson.fromJson(element, Radius::class.java)
                POLYGON -> gson.fromJson(element, Polygon2::class.java)
                else -> error("Illegal place definition type")
            }
        }

        @TypeConverter
        fun fromPlaceDefinition(place: Region): String {
            val el = gson.toJsonTree(place).asJsonObject
            // With no else branch, this compiles only while Radius and Polygon2 are the only
            // sealed subtypes of Region.
            el.addProperty("type", when(place) {
                is Radius -> RADIUS
                is Polygon2 -> POLYGON
            })

            return el.toString()
        }

        @TypeConverter
        fun fromCoordinates(coords: Coordinates) =
            "${coords.latitude};${coords.longitude}"

        @TypeConverter
        fun toPair(data: String) =
            data.split(";").map { it.toDouble() }.let { it[0] to it[1] }

        @TypeConverter
        fun fromPair(pair: Pair<Double, Double>) =
            "${pair.first};${pair.second}"

        private val gson = Gson()

        companion object {
            // These tags are stored in saved rows, so changing them leaves old rows unreadable.
            private const val RADIUS = "Radius"
            private const val POLYGON = "Polygon"
        }
    }

}
