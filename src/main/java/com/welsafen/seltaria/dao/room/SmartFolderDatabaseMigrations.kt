/*
 * Room schema migrations that take the SmartFolderDbModel table from version 1 to version 5, each
 * run as raw SQL on the open database. When upgrading, Room chains them in version order, so a
 * version 1 database passes through every step.
 */
package com.welsafen.seltaria.dao.room

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.Calendar
import java.util.Locale

internal object SmartFolderDatabaseMigrations {
    @JvmStatic
    private val DATABASE_NAME = "SeltaRia.db"

    @JvmStatic
    val MIGRATION_1_2 = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // NOT NULL needs a default so that existing rows can take the new column; they all
                // get 0.
                execSQL("ALTER TABLE SmartFolderDbModel ADD COLUMN dismissCount INTEGER NOT NULL DEFAULT 0")
            }
        }

    }

    @JvmStatic
    val MIGRATION_2_3 = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // The table is dropped and rebuilt rather than altered, so every stored folder is
                // lost at this step; the new key is the pair of id and userId.
                execSQL("DROP TABLE SmartFolderDbModel")
                execSQL("CREATE TABLE IF NOT EXISTS `SmartFolderDbModel` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `location` TEXT NOT NULL, `dismissCount` INTEGER NOT NULL, `altitude` TEXT NOT NULL, `lastUpload` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))")
            }
        }

    }

    @JvmStatic
    val MIGRATION_3_4 = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // This drops all rows again; projectId is the only nullable column in the new
                // layout.
                execSQL("DROP TABLE SmartFolderDbModel")
                execSQL("CREATE TABLE IF NOT EXISTS `SmartFolderDbModel` (`id` TEXT NOT NULL, `userId` INTEGER NOT NULL, `projectId` TEXT, `projectPath` TEXT NOT NULL, `uploadPath` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `location` TEXT NOT NULL, `dismissCount` INTEGER NOT NULL, `altitude` TEXT NOT NULL, `lastUpload` INTEGER NOT NULL, PRIMARY KEY(`id`, `userId`))")
            }
        }

    }

    @JvmStatic
    val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.apply {
                // The empty-string default lets existing rows meet the NOT NULL rule on name.
                execSQL("ALTER TABLE SmartFolderDbModel ADD COLUMN `name` TEXT NOT NULL DEFAULT ''")
                // Existing rows get the migration time as their last update
                execSQL("ALTER TABLE SmartFolderDbModel ADD COLUMN `lastUpdated` INTEGER NOT NULL DEFAULT ${Calendar.getInstance(Locale.US).timeInMillis}")
            }
        }

    }
}
