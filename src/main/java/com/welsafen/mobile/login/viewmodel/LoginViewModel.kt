package com.welsafen.mobile.login.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppSettings
import loginresult.LoggedEvent
import com.welsafen.analytics.events.LoginEvents
import com.welsafen.autoupload.widget.AutouploadWidgetPresenter
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.mobile.WelsafenAppObj
import com.welsafen.mobile.integration.onesignal.OneSignalConfigurator
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.workgroup.WorkgroupEnvironmentEvent
import com.welsafen.workgroup.WorkgroupServiceBridge
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import rx.Observer

/**
 * Turns a login result into a credentialed workgroup event, then waits for the service's reply and
 * reports the outcome through the success and error event streams.
 */
class LoginViewModel : ViewModel(), KoinComponent {

    // TODO ask why on earth we need cache here
    private var cacheLoginResult: LoggedEvent? = null

    /**
     * to be observed when login succeeds.
     */
    val success: EventLiveData<LoggedEvent?> = EventLiveData()

    /**
      * to be observed for login failures
     */
    val error: EventLiveData<Throwable> = EventLiveData()

    /**
     * One shared exception instance is posted for every missing-environment failure.
     */
    private val defaultException = NullPointerException("Cannot retrieve workgroup environment")
    /**
     * Posts the default error when no workgroup environment could be retrieved.
     */
    private fun onError() {
        error.post(defaultException)
    }

    private val bridge by inject<WorkgroupServiceBridge>()

    /**
     * Pass this to the Rx login stream. A null event posts the default error instead of sending
     * credentials, and a stream error is forwarded to error unchanged.
     */
    val loginResultObserver = object : Observer<LoggedEvent?> {
        override fun onNext(event: LoggedEvent?) {
            event?.let {
                // The result is cached before the credentials are emitted, so it is already set
                // when the service's reply reaches the collector in init.
                cacheLoginResult = it
                viewModelScope.launch {
                    // Credentials travel as a pair of base URL and access token.
                    bridge.emit(
                        WorkgroupEnvironmentEvent.FromClient.Credentialed(credentials = it.baseURL to it.accessToken)
                    )
                } ?: onError()
            } ?: onError()
        }

        override fun onCompleted() {
            /** nothing to do on success */
        }

        override fun onError(throwable: Throwable) {
            error.post(throwable)
        }
    }

    init {
            viewModelScope.launch {
                // The flow's first emission is dropped, and only service request events are
                // handled after it.
                bridge.receive()
                    .drop(1)
                    .filterIsInstance<WorkgroupEnvironmentEvent.FromService.Request>()
                    .collect { update ->
                    if (
                        update is WorkgroupEnvironmentEvent.FromService.Request.SaveFeatureFlags
                    ) {
                        initDirHelperAndMigration()
                        // Resets the stored pause timestamp to zero after a successful login.
                        get<AppSettings>().lastPauseTimestamp = 0

                        LoginEvents.createLoginSuccess().log()

                        AppUtils.initMixPanel()
                        OneSignalConfigurator.get(WelsafenAppObj.context).onLogin()

                        AutouploadWidgetPresenter.updateWidget(WelsafenAppObj.context)
                        AutouploadWidgetPresenter.retryAll(WelsafenAppObj.context)

                        // Feature flags are saved before success is posted.
                        update.saveFeatureFlags()
                        // Posts the result cached by the observer, or null if no result was
                        // cached.
                        success.post(cacheLoginResult)
                    } else if (update is WorkgroupEnvironmentEvent.FromService.Request.Pending) {
                        // A pending request is reported as the default missing-environment error.
                        onError()
                    }
                }
            }
    }

    private fun getApplication() =
        WelsafenAppObj.getWelsafenAppObj(WelsafenAppObj.context.applicationContext as Application)

    /**
     * Only calls closeDbHelper on the app object.
     */
    private fun initDirHelperAndMigration() = getApplication().closeDbHelper()
}
