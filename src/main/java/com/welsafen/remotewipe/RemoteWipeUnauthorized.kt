/*
 * Runs a remote wipe for a list of RemoteWipeData, but only if at least one affected user is still
 * logged in, and a mutex makes calls run one at a time. process checks the list, then wipeAndLogin
 * cancels uploads, scheduled jobs and a service, wipes each entry, logs in to the first user and
 * switches to the main dispatcher to show a toast and open the login screen. Each entry reports
 * ACK before its data is removed and SUCCESS after.
 */
package com.welsafen.remotewipe

import android.content.Context
import app.dispatch.DispatcherProvider
import app.util2.UrlBuilder
import com.welsafen.analytics.events.RemoteWipeEvents
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.api.services.RemoteWipeService
import com.welsafen.mobile.preview.ToastHelper
import com.welsafen.upload.UploadIntegration
import com.welsafen.user.UserManager
import com.welsafen.user.loginToFirstUser
import timber.log.Timber
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RemoteWipeUnauthorized(private val context: Context, private val wipe: RemoteWipeActions) : KoinComponent {

    private val dispatcherProvider by inject<DispatcherProvider>()
    private val uploadIntegration by inject<UploadIntegration>()
    private val userManager by inject<UserManager>()

    enum class RemoteWipeStatus(val type: String) {
        ACK("ACK"), SUCCESS("SUCCESS")
    }

    private val app: WelsafenAppObj
        get() = WelsafenAppObj.get(context)

    private suspend fun resolveActivityStack() = withContext(dispatcherProvider.main) {
        ToastHelper.show(context, R.string.authentication_failed_please_re_login)
        // The first argument is computed after the wipe, so it reflects whether any users remain.
        app.startLoginActivity(userManager.users().isNotEmpty(), false, false)
        AutouploadWidgetPresenter.updateWidget(context)
    }

    /**
     * runCatching turns any failure of the blocking status call into a failed Result, which
     * callers ignore, so a failed report never stops the wipe.
     */
    private suspend fun updateRemoteWipeStatus(dataToWipe: RemoteWipeData, status: RemoteWipeStatus): Result<Void> = runCatching {
        withContext(dispatcherProvider.io) {
            RemoteWipeService(context)
                    .updateRemoteWipeStatus(UrlBuilder.getBrandNewUrl(dataToWipe.user.domain),
                            dataToWipe.actionId,
                            status.type)
                    .toBlocking()
                    .first()
        }
    }

    /**
     * Background work is stopped before any per-user data is deleted; list.forEach resolves to the
     * single-entry overload below.
     */
    private suspend fun wipe(list: List<RemoteWipeData>) {
        uploadIntegration.cancelAll()
        app.jobScheduler.cancelAll("stopSyncService")
        app.stopSeldaTecService()
        list.forEach { wipe(it) }
    }

    private suspend fun wipeAndLogin(list: List<RemoteWipeData>) {
        wipe(list)
        userManager.loginToFirstUser()
        resolveActivityStack()
    }

    /**
     * Makes overlapping process calls run one after another instead of interleaving their wipe
     * steps.
     */
    private val mutex = Mutex()

    suspend fun process(list: List<RemoteWipeData>) {
        mutex.withLock {
            // Returning inside withLock still releases the mutex.
            if (list.isEmpty()) return
            // Wipe only when at least one of the affected users is still logged in
            if (list.none { userManager.isLogged(it.user) }) {
                return
            }

            Timber.d("Remote wipe execution start")
            wipeAndLogin(list)
            Timber.d("Remote wipe execution end")
        }
    }

    private suspend fun wipe(data: RemoteWipeData) {
        RemoteWipeEvents.ack().log()
        updateRemoteWipeStatus(data, RemoteWipeStatus.ACK)
        // Here wipe is the RemoteWipeActions property, not this method.
        wipe.fileStore(data.user.name, data.user.domain)
        wipe.notifications(data.user.name, data.user.domain)
        wipe.user(data.user)
        updateRemoteWipeStatus(data, RemoteWipeStatus.SUCCESS)
        RemoteWipeEvents.success().log()
    }
}
