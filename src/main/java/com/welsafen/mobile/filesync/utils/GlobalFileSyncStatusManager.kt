/*
 * Keeps the global paused or resumed state of file sync in a private SharedPreferences file and
 * publishes it through an RxJava BehaviorSubject. The subject is seeded from the stored value at
 * construction. pauseFileSync and resumeFileSync each persist the new state before emitting it.
 * Each manager instance owns its own subject, so only subscribers of the instance that made the
 * change are notified.
 */
package com.welsafen.mobile.filesync.utils

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.preferences.BasePreferences
import io.reactivex.subjects.BehaviorSubject

class GlobalFileSyncStatusManager(context: Context) {
    private val sharedPreferences: SharedPreferences = context
        .getSharedPreferences(GLOBAL_FILE_SYNC_SHARED_PREFERENCES, MODE_PRIVATE)
    private val globalFileSyncStatusPreferences = GlobalFileSyncStatusPreferences(sharedPreferences = sharedPreferences)

    /**
     * A BehaviorSubject replays the latest status to each new subscriber, so late subscribers
     * still get the current state at once; with nothing stored yet it starts as RESUMED.
     */
    val currentStatus: BehaviorSubject<GlobalFileSyncStatus> = BehaviorSubject.createDefault(globalFileSyncStatusPreferences.getType())

    fun pauseFileSync() {
        GlobalFileSyncStatus.PAUSED.run {
            globalFileSyncStatusPreferences.saveType(this)
            currentStatus.onNext(this)
        }
    }

    fun resumeFileSync() {
        GlobalFileSyncStatus.RESUMED.run {
            globalFileSyncStatusPreferences.saveType(this)
            currentStatus.onNext(this)
        }
    }

    enum class GlobalFileSyncStatus {
        RESUMED,
        PAUSED
    }

    inner class GlobalFileSyncStatusPreferences(sharedPreferences: SharedPreferences): BasePreferences(sharedPreferences) {
        /**
         * Falls back to RESUMED when the key is absent, but throws if the stored Int is neither
         * constant.
         */
        fun getType(): GlobalFileSyncStatus = toGlobalFileSyncStatusType(getInt(GLOBAL_FILE_SYNC_PREFRENCES_KEY, GLOBAL_FILE_SYNC_STATUS_RESUMED))

        fun saveType(type: GlobalFileSyncStatus) = setNewValue(GLOBAL_FILE_SYNC_PREFRENCES_KEY, toInt(type))
    }
}
