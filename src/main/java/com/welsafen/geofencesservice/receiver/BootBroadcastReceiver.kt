/*
 * Passes only boot-completed broadcasts on to the boot handler, which is created lazily on the
 * first such broadcast.
 */
package com.welsafen.geofencesservice.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootBroadcastReceiver : BroadcastReceiver() {

    private val bootBroadcastReceiver by lazy { BootGeofencesReceiver() }

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions, and a null action, are ignored.
        if (intent.action != null && intent.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            bootBroadcastReceiver.onReceive()
        }
    }
}
