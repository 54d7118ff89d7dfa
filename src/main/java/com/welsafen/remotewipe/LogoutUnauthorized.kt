/*
 * Reacts to a failed authentication by ending the given user's session. A mutex serialises calls,
 * so a second call for the same user finds it no longer logged in and does nothing. Background
 * work is stopped and linked domains are logged out before the user is, then the first remaining
 * user is logged in and the login screen is shown.
 */
package com.welsafen.remotewipe

import android.content.Context
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.R
import com.welsafen.mobile.api.services.WorkgroupService
import com.welsafen.mobile.domainswitching.LinkedDomainHelper
import com.welsafen.mobile.preview.ToastHelper
import com.welsafen.upload.UploadIntegration
import com.welsafen.user.User2
import com.welsafen.user.UserManager
import com.welsafen.user.loginToFirstUser
import app.dispatch.DispatcherProvider
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LogoutUnauthorized(private val context: Context) : KoinComponent {
    private val dispatcherProvider: DispatcherProvider by inject()
    private val uploadIntegration: UploadIntegration by inject()
    private val userManager: UserManager by inject()
    /**
     * Built lazily, so the workgroup service is only created once a logout needs it.
     */
    private val linkedDomain: LinkedDomainHelper by lazy { LinkedDomainHelper(WorkgroupService(context)) }
    private val app: WelsafenAppObj get() = WelsafenAppObj.get(context)
    private val mutex = Mutex()

    /**
     * Runs on the main dispatcher because it shows a toast and starts an activity, and it passes
     * whether any user remains after the logout.
     */
    private suspend fun resolveActivityStack() = withContext(dispatcherProvider.main) {
        ToastHelper.show(context, R.string.authentication_failed_please_re_login)
        app.startLoginActivity(userManager.users().isNotEmpty(), false, true)
        AutouploadWidgetPresenter.updateWidget(context)
    }

    /**
     * Logs the given user out if still logged in, switches to the first remaining user
     * and sends the app back to the login screen.
     */
    suspend fun process(user: User2?) = mutex.withLock {
        if (user != null && userManager.isLogged(user)) {
            uploadIntegration.cancelAll()
            app.jobScheduler.cancelAll("stopSyncService")
            app.stopSeldaTecService()
            app.closeDbHelper()
            linkedDomain.logoutConnectedDomains(context, user)
            userManager.logout(user)
            userManager.loginToFirstUser()
            resolveActivityStack()
        }
    }
}
