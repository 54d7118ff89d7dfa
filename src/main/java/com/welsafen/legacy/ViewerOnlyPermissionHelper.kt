package com.welsafen.legacy

import cloud.galtavel.FileRow2
import cloud.galtavel.isViewerOnlyPermission
import com.welsafen.featureflag.GeneralFlag
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ViewerOnlyPermissionHelper : KoinComponent {

    /**
     * Koin resolves the manager lazily, on first access.
     */
    private val manager: CurrentUserPrefsManager by inject()

    /**
     * Check whether preview is enabled for files with viewer only permission.
     * @return Boolean value of the feature flag
     */
    private suspend fun isViewerOnlyPermissionPreviewEnabled() =
        manager.get(GeneralFlag.ViewerOnlyPermissionPreviewEnabled)

    /**
     * Check file's permission for view only.
     * @param contract file to be verified
     * @return Boolean to indicate file has viewer only permission and its preview is disabled
     */
    private suspend fun verifyViewerOnlyPermission(contract: FileRow2): Boolean {
        return verifyViewerOnlyPermission(contract.isViewerOnlyPermission())
    }

    /**
     * Check file's permission for view only.
     * @param isViewerOnly Boolean
     * @return Boolean to indicate file has viewer only permission and its preview is disabled
     */
    private suspend fun verifyViewerOnlyPermission(isViewerOnly: Boolean): Boolean {
        // Returns early so the feature flag is read only for viewer-only files.
        if (!isViewerOnly) {
            return false
        }
        // True only when the file is viewer-only and the preview flag is off.
        return !isViewerOnlyPermissionPreviewEnabled()
    }

    /**
     * Legacy check file's permission for view only.
     * @param contract file to be verified
     * @return Boolean to indicate file has viewer only permission and its preview is disabled
     */
    @JvmStatic
    fun verifyViewerOnlyPermissionLegacy(contract: FileRow2) = runBlocking {
        // runBlocking blocks the calling thread until the flag has been read.
        verifyViewerOnlyPermission(contract)
    }

    /**
     * Legacy check file's permission for view only.
     * @param isViewerOnly Boolean
     * @return Boolean to indicate file has viewer only permission and its preview is disabled
     */
    @JvmStatic
    fun verifyViewerOnlyPermissionLegacy(isViewerOnly: Boolean) = runBlocking {
        // Same blocking behaviour as the FileRow2 overload.
        verifyViewerOnlyPermission(isViewerOnly)
    }

}
