/*
 * Maps the global file sync status enum to and from the Int stored in SharedPreferences. It also
 * holds the preference file name and key used to store it.
 */
package com.welsafen.mobile.filesync.utils

internal const val GLOBAL_FILE_SYNC_PREFRENCES_KEY = "global-file-sync-status"
internal const val GLOBAL_FILE_SYNC_STATUS_RESUMED = 0
internal const val GLOBAL_FILE_SYNC_STATUS_PAUSED = 1
internal const val GLOBAL_FILE_SYNC_SHARED_PREFERENCES = "shared-preferences-global-file-sync"

/**
 * Any stored value other than 0 or 1, for example 2, throws instead of falling back to a default.
 */
internal fun toGlobalFileSyncStatusType(globalFileSyncStatusType: Int): GlobalFileSyncStatusManager.GlobalFileSyncStatus =
    when (globalFileSyncStatusType) {
        GLOBAL_FILE_SYNC_STATUS_RESUMED -> GlobalFileSyncStatusManager.GlobalFileSyncStatus.RESUMED
        GLOBAL_FILE_SYNC_STATUS_PAUSED -> GlobalFileSyncStatusManager.GlobalFileSyncStatus.PAUSED
        else -> throw Exception("Wrong file sync status type")
    }

/**
 * The when is exhaustive over the enum, so a new status value needs its own constant and branch
 * here before this compiles.
 */
internal fun toInt(globalFileSyncStatusType: GlobalFileSyncStatusManager.GlobalFileSyncStatus): Int =
    when (globalFileSyncStatusType) {
        GlobalFileSyncStatusManager.GlobalFileSyncStatus.RESUMED -> GLOBAL_FILE_SYNC_STATUS_RESUMED
        GlobalFileSyncStatusManager.GlobalFileSyncStatus.PAUSED -> GLOBAL_FILE_SYNC_STATUS_PAUSED
    }
