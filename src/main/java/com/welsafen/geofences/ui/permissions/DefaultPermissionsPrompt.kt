/*
 * Checks whether the geofence registrar's required permissions are held when a screen opens, and
 * asks LocationPermissionsDialog to show itself only if they are missing.
 */
package com.welsafen.geofences.ui.permissions

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.welsafen.geofencesservice.google.GeofenceRegistrar
import app.permissions2.hasPermissions

class DefaultPermissionsPrompt(
    private val context: Context,
    private val geofencesApiProvider: GeofenceRegistrar,
) : PermissionsPrompt {
    override fun onOpen(fragmentManager: FragmentManager) {
        // The registrar's permission array is spread as varargs, so the check covers every
        // permission that array lists.
        val havePermissions = context.hasPermissions(*geofencesApiProvider.requiredPermissions)
        if (!havePermissions) {
            LocationPermissionsDialog.create(fragmentManager)
        }
    }
}
