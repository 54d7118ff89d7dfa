/*
 * Holds the Room schema version and two migrations, 1→2 and 2→3, that each add one non-null text
 * column with a default to files_to_sync. Existing rows therefore stay valid, and a version 1
 * database upgrades by running both in order.
 */
package app.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DatabaseMigrations {
    const val DB_VERSION = 3

    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE 'files_to_sync' " +
                    "ADD COLUMN 'headers' TEXT NOT NULL DEFAULT \"\"")
        }
    }

    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(db: SupportSQLiteDatabase) {
            db.execSQL("ALTER TABLE 'files_to_sync' " +
                    "ADD COLUMN 'sessionId' TEXT NOT NULL DEFAULT \"\"")
        }
    }
}
