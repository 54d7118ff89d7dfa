package com.welsafen.adminaccessapi

import android.content.Context
import app.resources8.StringResources
import adminaccess.model.Role
import adminaccess.model.User
import types.AccessType
import types.AuthType
import types.ExpiryType
import types.UserType

/**
 * Admins always qualify. A power user qualifies only with a role that can manage standard or power
 * users. Standard users never qualify.
 */
internal fun User.canManageUsers(): Boolean = when {
    typeName == UserType.ADMIN.toTypeName() -> true
    typeName == UserType.POWER.toTypeName() && role != null -> role.canManageUsers()
    else -> false
}

internal fun UserType.formatForAdapter(context: Context): String =
        context.getString(StringResources.admin_access_user_view_subtitle, this.formatForExtendedName(context))

internal fun UserType.formatForExtendedName(context: Context): String =
        context.getString(when (this) {
            UserType.STANDARD -> StringResources.admin_access_standard_user
            UserType.POWER -> StringResources.admin_access_power_user
            UserType.ADMIN -> StringResources.admin_access_admin
        })

/**
 * A null or unrecognised name yields NEVER.
 */
internal fun fromExpiryType(name: String?): ExpiryType =
        ExpiryType.values().firstOrNull { it.name == name } ?: ExpiryType.NEVER

/**
 * Inverse of toTypeName; any unmatched string falls back to STANDARD instead of failing.
 */
internal fun String.fromTypeName(): UserType =
        UserType.values().firstOrNull { it.toTypeName() == this } ?: UserType.STANDARD

/**
 * POWER and ADMIN are both sent as "user", so unlike toTypeName this cannot be reversed with
 * fromTypeName.
 */
internal fun UserType.toRequestName() =
        when (this) {
            UserType.STANDARD -> "guest"
            UserType.POWER,
            UserType.ADMIN -> "user"
        }

internal fun UserType.toTypeName() =
        when (this) {
            UserType.STANDARD -> "guest"
            UserType.POWER -> "user"
            UserType.ADMIN -> "admin"
        }

internal fun Role.canManageUsers() = this.canManageStandardUsers || this.canManagePowerUsers

internal fun AuthType.formatForExtendedName(context: Context): String =
        context.getString(when (this) {
            AuthType.WELSAFEN -> StringResources.admin_access_welsafen_authentication
            AuthType.AD -> StringResources.admin_access_ad_authentication
            AuthType.SSO -> StringResources.admin_access_sso_authentication
        })

/**
 * Every access type except DESKTOP and WEB gets the combined drive-and-web label.
 */
internal fun AccessType.formatForExtendedName(context: Context): String =
        context.getString(when (this) {
            AccessType.DESKTOP -> StringResources.admin_access_map_drive_access_type
            AccessType.WEB -> StringResources.admin_access_web_access_type
            else -> StringResources.admin_access_map_drive_web_access_type
        })

internal fun fromTypeName(typeName: String): UserType = typeName.fromTypeName()
