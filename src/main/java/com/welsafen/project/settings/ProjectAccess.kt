package com.welsafen.project.settings

import cloud.galtavel.FileRow2
import com.welsafen.commons.file.PermissionLevel

/**
 * Checks if the current user has access to project settings.
 *
 * Access rules:
 * - Admin users always have access.
 * - Power users have access only if they are the owner of the project.
 * - Other users do not have access.
 *
 * @receiver The project row to check permissions for.
 * @param userType The user type, such as "admin" or "power".
 */
fun FileRow2.hasAccessToProjectSettings(userType: String): Boolean {
    val permissionLevel = PermissionLevel.fromString(permission)

    // userType is matched exactly, so any value other than "admin" or "power" denies access.
    return when (userType) {
        "admin" -> true
        "power" -> {
            // Power users pass only at OWNER level. Every other parsed level denies access.
            when (permissionLevel) {
                PermissionLevel.OWNER -> true
                else -> false
            }
        }

        else -> false
    }
}
