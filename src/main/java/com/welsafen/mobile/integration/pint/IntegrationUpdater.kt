/*
 * Fetches the integrations definition available to the current user and stores the response text
 * on the legacy user object as appsDefinitions.
 */
package com.welsafen.mobile.integration.pint

import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import com.welsafen.mobile.common.model.LegacyUserProvider
import timber.log.Timber
import okio.Buffer
import okio.source
import rx.Scheduler

class IntegrationUpdater(private val serviceFactory: FileSystemServiceProvider,
                         private val userInfo: LegacyUserProvider,
                         private val scheduler: Scheduler) {

    fun update() {
        val loginID = userInfo.get().getUid(-1L)
        // -1 means no user id is available
        if (-1L != loginID) {
            // Fire-and-forget: the subscription is not returned, so callers cannot cancel it.
            update(loginID)
        }
    }

    private fun update(userId: Long) {
        serviceFactory
                .service
                .getAvailableIntegrations(userId)
                .map { body ->
                    body.use {
                        Buffer().run {
                            writeAll(body.byteStream().source())
                            readUtf8()
                        }
                    }
                }
                .subscribeOn(scheduler)
                .subscribe({ sendInfo ->
                    userInfo.get().appsDefinitions = sendInfo
                }, {
                    // Errors are only logged, and appsDefinitions keeps its previous value.
                    Timber.e(it, "Update integrations error")
                })
    }

}
