/*
 * Forwards every received intent, unfiltered, to a lazily created detection receiver; the context
 * argument is not used.
 */
package com.welsafen.geofencesservice.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GeofencesBroadcastReceiver : BroadcastReceiver() {

    private val geofencesDetectionReceiver by lazy { GeofencesDetectionReceiver() }

    override fun onReceive(context: Context, intent: Intent) {
        geofencesDetectionReceiver.onReceive(intent)
    }
}
