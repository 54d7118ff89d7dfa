package com.welsafen.geofencesservice

import android.app.PendingIntent

/**
 * A distinct requestCode per path keeps the system from reusing one PendingIntent for different
 * paths.
 */
interface GeofencesIntentFactory {
  /**
   * Creates a [PendingIntent] that navigates to the given path.
   */
  fun createGoToPathIntent(path: String, requestCode: Int): PendingIntent
}
