/*
 * Provides one shared AccessChecker to Koin that decides whether upload links may be offered for a
 * folder path, using the current user's stored preferences. The suspend check reads the user type
 * and the upload-links flag again on each call, and the blocking entry point wraps that same
 * check.
 */
package com.welsafen.mobile.koin

import app.access.AccessChecker
import com.welsafen.commons.file.PermissionLevel
import com.welsafen.mobile.permissions.UserRole
import com.welsafen.mobile.permissions.isNav
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.runBlocking
import org.koin.core.module.Module

public val uploadLinksIntegrationModule: Module = org.koin.dsl.module {
    single<AccessChecker> {
        val userPrefs = get<CurrentUserPrefsManager>()
        return@single object : AccessChecker {
            // Blocks the calling thread until the suspend check has finished reading the
            // preferences.
            override fun blockingCanBeAccessed(permission: PermissionLevel, path: String): Boolean = runBlocking {
                canBeAccessed(permission, path)
            }

            // Upload links are offered only when enabled, for non-standard users,
            // for non-nav permissions and outside the root and /Shared folders.
            override suspend fun canBeAccessed(permission: PermissionLevel, path: String): Boolean {
                val userType = userPrefs.get(UserPrefs.UserType)
                val userRole = UserRole.fromString(userType)

                val uploadLinkEnabled = userPrefs.get(UserPrefs.UploadLinksEnabled)
                // Only a value equal to false stops here; any other stored value lets the
                // remaining checks run.
                if(uploadLinkEnabled == false){
                    return false
                }
                if(permission.isNav()){
                    return false
                }
                if(userRole == UserRole.STD){
                    return false
                }
                // Matches whole strings only, so "/Shared/docs" passes this test while "/Shared"
                // does not.
                if (path.isEmpty() || path == "/Shared" || path == "/") {
                    return false
                }
                return true
            }
        }
    }
}
