/*
 * Decides how to handle unauthorized access for a user. It asks the server for pending remote-wipe
 * actions; if any come back they go to the remote-wipe handler, otherwise the user is logged out.
 * An empty URL or a failed request both lead to logout.
 */
package com.welsafen.remotewipe

import android.content.Context
import com.welsafen.mobile.api.services.RemoteWipeService
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.user.User2
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.dispatch.DispatcherProvider

class UnauthorizedAccess(
    private val context: Context,
    private val remoteWipeUnauthorized: RemoteWipeUnauthorized,
    private val logoutUnauthorized: LogoutUnauthorized,
) : KoinComponent {
    private val dispatcherProvider by inject<DispatcherProvider>()

    /**
     * runCatching turns any thrown exception into a failure result instead of propagating it.
     */
    private suspend fun processPendingActions(url: String) = runCatching {
        withContext(dispatcherProvider.io) {
            // Blocks until the first emitted result, so it runs on the IO dispatcher rather than
            // the caller's.
            RemoteWipeService(context).processPendingActions(url).toBlocking().first()
        }
    }

    private suspend fun provideUsersToWipe(user: User2): List<RemoteWipeData> {
        // Requires a non-null URL; !! throws here, outside runCatching.
        val baseUrl = AppUtils.getBrandNewUrl(user)!!

        if (baseUrl.isEmpty()) {
            return emptyList()
        }
        // A failed request is treated as "nothing to wipe"
        return processPendingActions(baseUrl).getOrNull() ?: emptyList()
    }

    suspend fun resolve(user: User2) {
        val users = provideUsersToWipe(user)
        // Empty means no actions, an empty URL, or a failed request.
        if (users.isNotEmpty()) {
            remoteWipeUnauthorized.process(users)
        } else {
            logoutUnauthorized.process(user)
        }
    }
}
