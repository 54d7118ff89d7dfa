/*
 * Subclasses upgrade a SupportSQLiteDatabase from startVersion to endVersion in migrate.
 */
package app.migration3

import androidx.sqlite.db.SupportSQLiteDatabase

abstract class Migration(@JvmField val startVersion: Int, @JvmField val endVersion: Int) {
    abstract fun migrate(db: SupportSQLiteDatabase)
}
