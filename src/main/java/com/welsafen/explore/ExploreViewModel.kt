/*
 * Holds the actions for an explore screen: each click handler starts a coroutine in
 * viewModelScope, logs an analytics event, builds an Intent and, for most handlers, passes it
 * through tryToLaunch. Intents that some app can handle go out on intentsFlow for the UI to start.
 * Errors go out as localized strings on snackbarFlow. isProgressFlow reports loading only while
 * the videos URL is being fetched. The UI has to collect these flows, because nothing here starts
 * activities or shows messages itself.
 */
package com.welsafen.explore

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.NetworkStatus
import app.text.startsWithAny
import com.welsafen.analytics.events.ExploreEvents
import com.welsafen.commons.launchers.createCustomTabsIntent
import com.welsafen.commons.launchers.isCallable
import com.welsafen.explore.university.WelsafenUniversityApi
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExploreViewModel(
    private val app: Application
) : ViewModel(), KoinComponent {

    private val prefs by inject<CurrentUserPrefsManager>()

    private val universityApi by inject<WelsafenUniversityApi>()

    /**
     * Checks whether any installed app can handle the intent. If one can, the intent goes to the
     * UI; if none can, the user gets the no-apps message instead.
     */
    private suspend fun tryToLaunch(intent: Intent) {
        if (intent.isCallable(app)) {
            _intentsFlow.emit(intent)
            return
        }
        val error = app.getString(StringResources.no_apps_to_process_action)
        _snackbarFlow.emit(error)
    }

    fun onFaqClicked() = viewModelScope.launch {
        // Connectivity is checked before logging, so an offline tap records no FAQ event and only
        // shows the error.
        if (NetworkStatus.isAvailable(app).not()) {
            val error = app.getString(StringResources.no_network_connectivity)
            _snackbarFlow.emit(error)
            return@launch
        }
        ExploreEvents.createShowFaq().log()
        // Falls back to the default FAQ page when the stored value is not a web link
        val faqUrl = prefs.get(UserPrefs.HelpAndFaqUrl)
            .takeIf { it.startsWithAny(arrayOf("http://", "https://"), ignoreCase = true) }
            ?: DEFAULT_FAQ_URL
        val intent = app.createCustomTabsIntent(faqUrl)
        tryToLaunch(intent)
    }

    fun onFeedbackClicked() = viewModelScope.launch {
        ExploreEvents.createSendFeedback().log()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(DEFAULT_SUPPORT_MAIL))
        tryToLaunch(intent)
    }

    fun onLicensesClicked() = viewModelScope.launch {
        ExploreEvents.createShowLicences().log()
        OssLicensesMenuActivity.setActivityTitle(app.getString(StringResources.licenses))
        // This explicit intent for the licenses screen is emitted directly, skipping the
        // isCallable check used by the other handlers.
        val intent = Intent(app, OssLicensesMenuActivity::class.java)
        _intentsFlow.emit(intent)
    }

    fun onSupportClicked() = viewModelScope.launch {
        ExploreEvents.createShowCustomerSupport().log()
        // Falls back to the default support address when the stored value is not a mailto link
        val supportMail = prefs.get(UserPrefs.HelpAndFaqUrl)
            .takeIf {
                it.startsWith(
                    prefix = "mailto:",
                    ignoreCase = true
                )
            }
            ?: DEFAULT_SUPPORT_MAIL
        // normalizeScheme lowercases the scheme, so a stored value beginning with MAILTO:, which
        // the case-insensitive check accepts, is sent as mailto:.
        val intent = Intent(
            Intent.ACTION_SENDTO,
            Uri.parse(supportMail)
                .normalizeScheme()
        )
        tryToLaunch(intent)
    }

    fun onVideosClicked() = viewModelScope.launch {
        // Progress is switched on before the network call and switched off after either outcome.
        _isProgressFlow.emit(true)
        ExploreEvents.createShowVideos().log()
        val result = universityApi.getWebViewUrl()
        if (result.isSuccess) {
            val uri = result.getOrThrow()
            val intent = app.createCustomTabsIntent(uri)
            tryToLaunch(intent)
        } else {
            val error = app.getString(StringResources.no_network_connection)
            _snackbarFlow.emit(error)
        }
        _isProgressFlow.emit(false)
    }

    /**
     * With no replay or buffer, an emit suspends until current collectors receive it and is
     * dropped if none is subscribed.
     */
    private val _intentsFlow = MutableSharedFlow<Intent>()
    val intentsFlow: SharedFlow<Intent>
        get() = _intentsFlow

    private val _snackbarFlow = MutableSharedFlow<String>()
    val snackbarFlow: SharedFlow<String>
        get() = _snackbarFlow

    /**
     * Starts as false and keeps its latest value, so a collector that arrives late still sees
     * whether loading is in progress.
     */
    private val _isProgressFlow = MutableStateFlow(false)
    val isProgressFlow: StateFlow<Boolean>
        get() = _isProgressFlow

    /**
     * These defaults are used whenever the stored preference fails its scheme check.
     */
    companion object {
        const val DEFAULT_FAQ_URL = "https://helpdesk.example/faq"
        const val DEFAULT_SUPPORT_MAIL = "mailto:support@company.example"
    }
}
