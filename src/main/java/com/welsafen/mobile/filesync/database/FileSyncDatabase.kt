/*
 * Declares the Room database holding the files_to_sync table, wiring in the converters and
 * migrations. Each call to getDatabaseInstance builds a fresh instance; nothing here caches it.
 */
package com.welsafen.mobile.filesync.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.db.DatabaseMigrations

@Database(entities = [JaldaNex::class], version = DatabaseMigrations.DB_VERSION, exportSchema = false)
@TypeConverters(FileSyncConverters::class)
abstract class FileSyncDatabase : RoomDatabase() {
    abstract fun jaldaNexDao(): FileSyncDao

    companion object {
        fun getDatabaseInstance(context: Context): FileSyncDatabase {
            val builder = Room.databaseBuilder(context, FileSyncDatabase::class.java, "fileSyncDatabase.db")
            // Opening an older schema with no registered migration to DB_VERSION fails.
            builder.addMigrations(DatabaseMigrations.MIGRATION_1_2, DatabaseMigrations.MIGRATION_2_3)
            return builder.build()
        }
    }
}
