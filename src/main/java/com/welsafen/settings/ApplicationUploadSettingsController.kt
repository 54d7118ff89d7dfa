/*
 * Switches uploads between the injected UploadIntegration service and the legacy upload on
 * WelsafenAppObj when preferences change, using UploadIntegration.isNewUploadEnabled on the
 * injected CurrentUserPrefsManager to pick the path.
 */
package com.welsafen.settings

import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.welsafen.upload.UploadIntegration
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import settings.UploadPrefsHandler

class ApplicationUploadSettingsController : KoinComponent, UploadPrefsHandler {

    /**
     * Both injected fields resolve lazily from Koin on first access, so their definitions must be
     * registered before this handler runs.
     */
    private val prefs: CurrentUserPrefsManager by inject()
    private val integration: UploadIntegration by inject()

    // Runs either the new upload service or the legacy upload, depending on the preferences.
    override suspend fun manageUploadOnPrefsChange() {
        val newUploadEnabled = UploadIntegration.isNewUploadEnabled(prefs)
        // Each branch starts one path and stops the other.
        if (newUploadEnabled) {
            integration.startServiceOnAvailableNetwork()
            WelsafenAppObj.stopOldUpload()
        } else {
            integration.stopService()
            WelsafenAppObj.startOldUpload()
        }
    }
}
