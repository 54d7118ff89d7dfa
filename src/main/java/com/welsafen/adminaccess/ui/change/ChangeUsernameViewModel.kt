/*
 * Runs a username change for one fixed userId and reports each stage as a ChangeUsernameEvent on a
 * shared flow. changeUsername checks connectivity, then emits loading before the API call and a
 * result after it. closeChangeUsername only emits a close event. The flow has no replay, so an
 * event emitted while nothing is collecting is lost.
 */
package com.welsafen.adminaccess.ui.change

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.util.NetworkStatus
import com.welsafen.adminaccess.R
import com.welsafen.adminaccessapi.AdminAccessUsersApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class ChangeUsernameViewModel(
    private val application: Application,
    private val usersApi: AdminAccessUsersApi,
    private val userId : Long,
) : ViewModel() {
    val context: Context
        get() = application.applicationContext

    private val _changeUsernameEvents = MutableSharedFlow<ChangeUsernameEvent>()
    val changeUsernameEvents = _changeUsernameEvents.asSharedFlow()

    /**
     * Offline returns before the loading event. The screen therefore sees either OfflineEvent
     * alone, or LoadingEvent followed by exactly one success or error event.
     */
    fun changeUsername(username: String) = viewModelScope.launch {
        if (!NetworkStatus.isAvailable(context)) {
            _changeUsernameEvents.emit(ChangeUsernameEvent.OfflineEvent)

            return@launch
        }
        _changeUsernameEvents.emit(ChangeUsernameEvent.LoadingEvent)

        usersApi.changeUserName(userId, username).fold(
            onSuccess = {
                _changeUsernameEvents.emit(ChangeUsernameEvent.SuccessEvent)
            },
            onFailure = {
                _changeUsernameEvents.emit(
                    when {
                        // A taken username is recognised only by the error message text
                        it.message.orEmpty().contains("User with user name (" + username + ") already exists") ->
                            ChangeUsernameEvent.ErrorEvent.UsernameInUseEvent(context.getString(R.string.admin_access_username_in_use))
                        else -> {
                            // Any other failure lands here without a message. A null exception
                            // message becomes "" through orEmpty, so it never matches the in-use
                            // text.
                            ChangeUsernameEvent.ErrorEvent.GenericErrorEvent()
                        }
                    }
                )
            }
        )
    }

    /**
     * Closing goes through the same flow, so the screen handles it in the same collector as the
     * change results.
     */
    fun closeChangeUsername() = viewModelScope.launch {
        _changeUsernameEvents.emit(ChangeUsernameEvent.CloseEvent)
    }
}
