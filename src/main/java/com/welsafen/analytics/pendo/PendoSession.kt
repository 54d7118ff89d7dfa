package com.welsafen.analytics.pendo

import android.app.Application
import android.content.Context
import app.dispatch.DispatcherProvider
import com.welsafen.analytics.StringResourceIds
import com.welsafen.analytics.pendo.factories.AnalyticsUserParamsFactory
import com.welsafen.analytics.pendo.factories.PendoAccountDataFactory
import com.welsafen.analytics.pendo.factories.PendoVisitorDataFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sdk.pendo.io.Pendo

/**
 * Written for the start path: no declaration of this class was in the sources. setup() hands Pendo
 * the app key once, when Koin starts; start() opens a session for the current user (visitor
 * "uid@domain", account = domain) and does nothing while the user is unknown.
 */
class PendoSession(
    private val context: Context,
    private val accountDataFactory: PendoAccountDataFactory,
    private val visitorDataFactory: PendoVisitorDataFactory,
    private val userParamsFactory: AnalyticsUserParamsFactory,
    dispatcherProvider: DispatcherProvider,
) {
    private val coroutineScope = CoroutineScope(dispatcherProvider.io)

    fun setup() {
        Pendo.setup(
            context.applicationContext as Application,
            context.getString(StringResourceIds.pendo_access_key),
            null,
            null
        )
    }

    fun start() {
        coroutineScope.launch {
            val params = userParamsFactory.create()
            val visitorId = params.visitorId ?: return@launch
            Pendo.startSession(visitorId, params.accountId, visitorDataFactory.create(), accountDataFactory.create())
        }
    }
}
