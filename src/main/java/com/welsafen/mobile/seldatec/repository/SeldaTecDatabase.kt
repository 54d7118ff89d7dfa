/*
 * A Room database with one table, audit_gap_events, that holds SeldaTecEvent rows at schema
 * version 2. getDatabaseInstance builds a new database object on every call and registers the
 * migration from version 1. Without that migration, opening a version 1 file would fail.
 */
package com.welsafen.mobile.seldatec.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [SeldaTecEvent::class], version = 2, exportSchema = false)
abstract class SeldaTecDatabase : RoomDatabase() {

  abstract fun seldaTecEventDao(): SeldaTecEventDao

  companion object {

    private val MIGRATION_1_2 = object : Migration(1, 2) {
       override fun migrate(database: SupportSQLiteDatabase) {
         // The column is NOT NULL, so it needs a default; rows that already exist get an empty
         // process name.
         database.execSQL("ALTER TABLE audit_gap_events ADD COLUMN systemProcessName TEXT NOT NULL DEFAULT ''")
       }
    }

    fun getDatabaseInstance(context: Context): SeldaTecDatabase {
      return Room.databaseBuilder(
          context,
          SeldaTecDatabase::class.java, "seldaTecDatabase.db"
      )
        .addMigrations(MIGRATION_1_2)
        .build()
    }
  }
}
