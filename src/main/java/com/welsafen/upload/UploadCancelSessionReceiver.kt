/*
 * Handles the cancel-upload broadcast. It reads the session id, user id and workgroup from the
 * intent extras and looks the user up on the IO dispatcher. Only when that user exists does it ask
 * the upload integration to cancel the session.
 */
package com.welsafen.upload

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dispatch.DispatcherProvider
import com.welsafen.user.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UploadCancelSessionReceiver : BroadcastReceiver(), KoinComponent {

    private val integration: UploadIntegration by inject()
    private val userManager: UserManager by inject()
    private val dispatcherProvider: DispatcherProvider by inject()
    /**
     * Built lazily so the injected dispatcher is resolved on first use; onReceive launches here
     * and returns without waiting for the lookup.
     */
    private val scope by lazy { CoroutineScope(dispatcherProvider.io) }

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent?.action == "com.welsafen.upload.ACTION_CANCEL_UPLOAD") {
            val sessionId = intent.getStringExtra("com.welsafen.upload.EXTRAS_SESSION_ID") ?: return
            // A missing user id becomes -1 and is still passed to the lookup.
            val userId = intent.getLongExtra("com.welsafen.upload.EXTRAS_USER_ID", -1)
            val userWorkgroupId = intent.getStringExtra("com.welsafen.upload.EXTRAS_USER_WORKGROUP_ID") ?: return

            scope.launch {
                val user = userManager.getById(userId, userWorkgroupId)
                if(user != null) {
                    integration.cancelSession(sessionId)
                }
            }
        }
    }
}
