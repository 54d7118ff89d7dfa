package com.welsafen.mobile.openfile.openwithchooser

import androidx.fragment.app.FragmentActivity
import collaboration.CollaborationType
import app.terms.model.UserPrefsFacade
import com.welsafen.analytics.events.CollaborationEvents
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.FileItem
import com.welsafen.mobile.api.model.IntegrationData
import com.welsafen.mobile.api.retrofit.FileSystemServiceProvider
import com.welsafen.mobile.seldatec.repository.SeldaTecEvent
import com.welsafen.mobile.common.model.LegacyUserProvider
import com.welsafen.mobile.integration.pint.PintApp
import com.welsafen.mobile.integration.pint.PintIntegrationProvider
import com.welsafen.mobile.model.FileRow
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.IntegrationOption
import com.welsafen.mobile.openfile.openwithchooser.ui.viewmodel.OpenWithChooserViewModel
import com.welsafen.mobile.webview.WebViewActivity
import rx.Observable
import rx.Scheduler
import rx.Single
import app.text.empty
import timber.log.Timber

@Suppress("LongParameterList")
class OpenWithChooser constructor(
    private val fragmentActivity: FragmentActivity,
    val mainScheduler: Scheduler,
    val ioScheduler: Scheduler
) {

    private val integration by lazy {
        PintIntegrationProvider(fragmentActivity)
    }

    /**
     * If no integration's entryActionId equals coEditAppId, first throws NoSuchElementException,
     * which reaches the error callback rather than crashing.
     */
    fun provideCoEdit(
        fileRow: FileRow,
        coEditAppId: String,
        success: () -> Unit,
        error: (throwable: Throwable) -> Unit
    ) = provideIntegrations(LegacyUserProvider(fragmentActivity).get(), fileRow.toFsiItem())
        .toObservable()
        .map { integrationApps -> integrationApps.first { it.entryActionId == coEditAppId } }
        .flatMap { provideIntegrationLink(it, fileRow.cloudId).subscribeOn(ioScheduler) }
        .subscribeOn(ioScheduler)
        .observeOn(mainScheduler)
        .subscribe(
            { (text, web) ->
                CollaborationEvents.createConfirm().log()
                // The audit event is recorded before success runs and before the web view opens.
                WelsafenAppObj.insert(SeldaTecEvent.newInstance(fileRow.path, fileRow.size, text))
                success()
                // Request code 53 starts the web view for a result; the open-with path passes no
                // request code.
                start(text, web, 53)
            },
            { throwable ->
                error(throwable)
                Timber.e(throwable, "Starting integration error")
            }
        )


    /**
     * Supported integrations are appended after the given models in a copied list, so the caller's
     * list is left unchanged.
     */
    fun provideOpenWith(fileRow: FileRow, openWithChooserViewModels: List<OpenWithChooserViewModel>): Single<List<OpenWithChooserViewModel>> =
        provideSupportedIntegrations(LegacyUserProvider(fragmentActivity).get(), fileRow.toFsiItem())
            .map {
                openWithChooserViewModels.toMutableList().apply {
                    for (integrationApp in it) {
                        add(createOpenWith(integrationApp, fileRow))
                    }
                }.toList()
            }

    private fun provideIntegrations(prefs: UserPrefsFacade, it: FileItem): Single<List<PintApp>> {
        val appsDefinitions = prefs.appsDefinitions
        val domain = prefs.getDomain(String.empty())
        // In RxJava, the subscribeOn nearest the source takes effect, so this lookup runs on
        // mainScheduler even when callers add ioScheduler later.
        return integration.provideIntegrations(appsDefinitions, domain, it).subscribeOn(mainScheduler)
    }

    /**
     * If every integration has a known collaboration type, this yields an empty list.
     */
    private fun provideSupportedIntegrations(prefs: UserPrefsFacade, it: FileItem): Single<List<PintApp>> {
        val appsDefinitions = prefs.appsDefinitions
        val domain = prefs.getDomain(String.empty())
        return removeUnsupportedIntegrations(integration.provideIntegrations(appsDefinitions, domain, it)).subscribeOn(mainScheduler)
    }

    /**
     * The pair is the app text (used as the web view name) and the redirect URL.
     */
    internal fun provideIntegrationLink(integrationApp: PintApp, cloudId: String): Observable<Pair<String, String>> {
        return FileSystemServiceProvider.getInstance().service
                .getIntegrationLink(
                    integrationApp.appId,
                    IntegrationData.create(cloudId, integrationApp.entryActionId)
                )
                .subscribeOn(ioScheduler)
                .map { Pair(integrationApp.text, it.redirect) }
    }

    // Keeps only apps without a dedicated collaboration type
    private fun removeUnsupportedIntegrations(single: Single<List<PintApp>>): Single<List<PintApp>> =
        single.toObservable()
            .flatMap { Observable.from(it) }
            .filter { CollaborationType.UNKNOWN == CollaborationType.Util.valueById(it.appId) }
            .toList()
            .toSingle()

    internal fun start(name: String, url: String, requestCode: Int? = null) {
        WebViewActivity.Util.start(fragmentActivity, name, url, requestCode)
        Timber.d("Start integration lint=$url")
    }

    /**
     * The link is requested only when the option is invoked; failures are just logged, so nothing
     * is shown to the user.
     */
    internal fun createOpenWith(
        app: PintApp,
        row: FileRow
    ) =
        IntegrationOption(app) {
            provideIntegrationLink(app, row.cloudId)
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { start(it.first, it.second) },
                    {
                        Timber.e(it, "Get integration link error")
                    }
                )
        }

    private fun FileRow.toFsiItem(): FileItem = FileItem.fromDbRow(this)


}
