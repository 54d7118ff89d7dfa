/*
 * Supplies the two PendingIntents that geofence notifications use. One launches the app, and the
 * other, built by GeofencesIntentFactory, opens a project's folders and is keyed by a request
 * code.
 */
package app.geofence.notification

import android.app.PendingIntent
import android.content.Context
import com.welsafen.commons.launchers.createLaunchAppPendingIntent
import com.welsafen.geofencesservice.GeofencesIntentFactory

class PendingIntentProvider(
    private val context: Context,
    private val pathRouter: GeofencesIntentFactory,
) {

    fun toApp(): PendingIntent = context.createLaunchAppPendingIntent()

    fun toProjectFolders(
        projectId: String,
        requestCode: Int,
    ): PendingIntent = pathRouter.createGoToPathIntent(projectId, requestCode)
}
