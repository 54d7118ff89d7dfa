/*
 * Hook receiving the database after migration, and the default body does nothing.
 */
package app.migration3

import androidx.sqlite.db.SupportSQLiteDatabase

interface MigrationCallback {
    fun onPostMigrate(db: SupportSQLiteDatabase) {}
}
