/*
 * Routes upload requests either to the newer upload integration or to the legacy file-sync helper,
 * based on a per-user flag. Each dependency is a getter over Koin, so the flag, the session user
 * and the integration are looked up again on every access and never cached. Single-file calls are
 * wrapped in a one-element list and go through the list overload. On both paths, the caller's
 * callback receives a string produced by that path.
 */
package com.welsafen.mobile.upload

import android.content.Context
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.filesync.database.JaldaNex
import com.welsafen.prefs.manager.legacy.LegacyCurrentUserPrefs
import com.welsafen.upload.UploadIntegration
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import timber.log.Timber
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object UploadManager : KoinComponent {

    /**
     * Throws IllegalStateException when no user is in session. startUpload catches it and only
     * logs it, so the callback is then never called.
     */
    private val currentUser: User2
        get() = get<UserSessionStore>().current() ?: error("Can't find current user for new upload to start")

    private val uploadIntegration: UploadIntegration
        get() = get<UploadIntegration>()

    private val isNewUpload: Boolean
        get() = UploadIntegration.isNewUploadEnabled(get<LegacyCurrentUserPrefs>())

    private fun startNewUpload(listToUpload: ArrayList<JaldaNex>, mountpoint: String, postCreationCallback: (String) -> Unit) {
        // currentUser is read twice, so the session lookup is repeated. The first lambda gives the
        // integration a way to start its service.
        uploadIntegration.legacyAdd(
                currentUser.uid,
                currentUser.workgroupId,
                mountpoint,
                listToUpload,
                { uploadIntegration.startServiceOnAvailableNetwork() },
                postCreationCallback
        )
    }

    @JvmStatic
    fun startNewUploadOnAvailableNetwork() {
        if (!isNewUpload) return
        uploadIntegration.startServiceOnAvailableNetwork(500)
    }

    @JvmStatic
    @JvmOverloads
    fun startUpload(context: Context, jaldaNex: JaldaNex, via: String, eventCallback: (String) -> Unit = {}) {
        startUpload(context, arrayListOf(jaldaNex), via, eventCallback)
    }

    @JvmStatic
    @JvmOverloads
    fun startUpload(context: Context, filesToSync: ArrayList<JaldaNex>, via: String, eventCallback: (String) -> Unit = {}) {
        if (isNewUpload) {
            try {
                startNewUpload(filesToSync, via){ eventCallback(it) }
            } catch (ex: IllegalStateException) {
                Timber.e(ex)
            }
        } else {
            // The legacy path gets the session id back synchronously and passes it straight to the
            // callback.
            val sessionId = WelsafenAppObj.get(context).fileSyncHelper.startUpload(filesToSync)
            eventCallback(sessionId)
        }
    }
}
