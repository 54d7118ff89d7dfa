/*
 * Builds the PendingIntent a geofence event uses to open MainActivity at a project folder path,
 * stacked over the parent chain declared for LoginActivity.
 */
package com.welsafen.mobile.koin

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import com.welsafen.geofencesservice.GeofencesIntentFactory
import com.welsafen.mobile.login.ui.activity.LoginActivity
import com.welsafen.mobile.main.activity.MainActivity
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class GeofenceIntentProviderImpl(private val scope: Scope) : GeofencesIntentFactory {
    override fun createGoToPathIntent(path: String, requestCode: Int): PendingIntent {
        val intent = Intent(scope.androidContext(), MainActivity::class.java).apply {
            putExtra("PROJECT_FOLDER_PATH_KEY", path)
        }

        return TaskStackBuilder.create(scope.androidContext()).run {
            addParentStack(LoginActivity::class.java)
            addNextIntent(intent)
            // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
            // requestCode, so distinct paths need distinct codes; FLAG_IMMUTABLE stops receivers
            // altering it.
            getPendingIntent(
                requestCode,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
