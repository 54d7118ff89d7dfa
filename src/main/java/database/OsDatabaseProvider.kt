/*
 * Lazily creates one OsSQLiteDatabase per provider on the first getOs call and returns that same
 * instance on every later call.
 */
package database

import app.application.AppHost
import app.database.Database
import app.database.DatabaseProvider
import com.onesignal.session.internal.outcomes.impl.m_2

class OsDatabaseProvider(private val _application: AppHost) : DatabaseProvider {
    @Volatile
    private var osDatabase: OsSQLiteDatabase? = null
    private val lock = Any()

    override fun getOs(): Database {
        // Double-checked locking: the volatile read skips the lock once the database is set, and
        // the inner check stops two racing threads from each building one.
        if (osDatabase == null) {
            synchronized(lock) {
                if (osDatabase == null) {
                    osDatabase = OsSQLiteDatabase(m_2(), _application.appContext)
                }
            }
        }
        return osDatabase!!
    }
}
