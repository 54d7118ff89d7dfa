/*
 * A versioned migration step: start runs migrate only when canMigrate allows it, then stores
 * migrationVersionCode as the last migration. Any exception is logged and leaves that record
 * unchanged, so a later start tries the step again.
 */
package com.welsafen.migration

import com.welsafen.prefs.manager.DevicePrefs2
import timber.log.Timber

internal interface Migration {

    val devicePrefs: DevicePrefs2
    val currentVersionCode: Int
    val migrationVersionCode: Int

    suspend fun start() {
        try {
            if (!canMigrate()) return

            Timber.d("Migration start")
            migrate()

            devicePrefs.set(MigrationPrefs.LastMigration, migrationVersionCode)
            Timber.d("Migration success")
        } catch (error: Exception) {
            Timber.e(error, "Migration failure")
        }
    }

    suspend fun migrate()

    /**
     * For example, last 3, step 5 and app 6 passes, while a stored 0 never passes.
     */
    suspend fun canMigrate(): Boolean = lastMigration() in 1 until migrationVersionCode && currentVersionCode >= migrationVersionCode

    private suspend fun lastMigration() = devicePrefs.get(MigrationPrefs.LastMigration)
}
