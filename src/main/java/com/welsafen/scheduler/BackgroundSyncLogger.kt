package com.welsafen.scheduler

import android.util.Log

/**
 * In order to enable logs, type command:
 * adb shell setprop log.tag.background_sync INFO
 * This will force system to log messages only starting from sync setup.
 */
const val BACKGROUND_SYNC_TAG = "background_sync"

/**
 * Logs the message to logcat filtered by specified tag.
 * @param message block to be logged. It is in the block to prevent expensive string to be created when log tag is disabled.
 */
fun logBackgroundSyncMessage(message: () -> String) {
    // The message lambda runs only when INFO is enabled for the tag, so disabled logging costs no
    // string building.
    if (Log.isLoggable(BACKGROUND_SYNC_TAG, Log.INFO))
        Log.i(BACKGROUND_SYNC_TAG, message())
}
