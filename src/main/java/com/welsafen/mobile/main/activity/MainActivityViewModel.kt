/*
 * Turns injected login, analytics and DalteNor services into one-shot LiveData events for the main
 * activity. On construction it starts three collectors in viewModelScope, then requests the
 * notification permission or starts the Pendo session, schedules the project-folder event and
 * calls DalteNor's onOpen. Clearing the ViewModel cancels all of this work.
 */
package com.welsafen.mobile.main.activity

import android.Manifest
import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.permissions2.hasPermissions
import com.welsafen.analytics.pendo.PendoSession
import com.welsafen.commons.livedata.EventLiveData
import com.welsafen.commons.livedata.post
import com.welsafen.geofences.ui.daltenor.DalteNorControl
import com.welsafen.user.UserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MainActivityViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    private val manager: UserManager by inject()
    private val pendoSession: PendoSession by inject()
    private val dalteNor: DalteNorControl by inject()

    val accountChanged = EventLiveData<Boolean>()
    val requestPermission = EventLiveData<String>()
    val openDalteNor = EventLiveData<Unit>()
    val openProjectFolder = EventLiveData<Unit>()
    val openProjectFolderFromNearby = EventLiveData<String>()

    init {
        viewModelScope.launch {
            // Only Login states pass, and each one posts its freshLogin flag and starts the Pendo
            // session again.
            manager.state.filterIsInstance<UserManager.LoginState.Login>().collect {
                accountChanged post it.freshLogin
                startPendoSession()
            }
        }
        viewModelScope.launch {
            // Null events are skipped; otherwise the project's path is posted.
            dalteNor.observeNearbyProjectEvents().collect { it?.let { project -> openProjectFolderFromNearby post project.path } }
        }
        viewModelScope.launch {
            dalteNor.observeOnReadyToOpen().collect { openDalteNor.post() }
        }
        // Below API 33 the permission is not checked and the session starts at once; on 33 and
        // above without the permission, only the request event is posted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !getApp()
                .hasPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestPermission post Manifest.permission.POST_NOTIFICATIONS
        } else startPendoSession()

        openProjectFolder()

        checkDalteNorCanBeOpened()
    }

    private fun checkDalteNorCanBeOpened() {
        dalteNor.onOpen()
    }

    // Signals the project folder to be opened after a short delay
    private fun openProjectFolder() {
        viewModelScope.launch {
            // The delay is in milliseconds; if the ViewModel is cleared first, nothing is posted.
            delay(1000)
            openProjectFolder.post()
        }
    }

    private fun getApp(): Application = getApplication()

    fun startPendoSession() {
        pendoSession.start()
    }
}
