/*
 * Backs one user's profile screen. Button handlers wrap the current managedUser in a
 * UserMenuAction and emit it on userProfileEvents, and getUser reloads that user and reports
 * progress on userProfileState. Both flows are MutableSharedFlow with no replay, so anything
 * emitted while no collector is subscribed is lost.
 */
package com.welsafen.adminaccess.ui.profile

import android.app.Application
import android.content.Context
import adminaccess.model.User
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.adminaccess.ui.users.UserMenuAction
import com.welsafen.adminaccess.ui.users.UsersScreenEvent
import com.welsafen.adminaccessapi.AdminAccessUsersApi
import com.welsafen.commons.livedata.KotlinLiveData
import app.common.util.NetworkStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class UserProfileViewModel internal constructor(
    private val application: Application,
    private val usersApi: AdminAccessUsersApi,
    private val user: User
) : ViewModel() {

    private val _userProfileEvents = MutableSharedFlow<UserMenuAction>()
    val userProfileEvents = _userProfileEvents.asSharedFlow()

    private val _userProfileState = MutableSharedFlow<UsersScreenEvent>()
    val userProfileState = _userProfileState.asSharedFlow()

    /**
     * Holds a default User() until getUser succeeds, so a menu action fired before that carries
     * the default.
     */
    val managedUser: KotlinLiveData<User> = KotlinLiveData<User>(User())

    /**
     * Read from the application on every access, so it does not hold an Activity context.
     */
    private val context: Context
        get() = this.application.getApplicationContext()

    fun moreMenuClicked() = this.viewModelScope.launch {
        val currentUser: User = managedUser.value
        val action = UserMenuAction.OpenMoreMenu(currentUser)
        this@UserProfileViewModel._userProfileEvents.emit(action)
    }

    /**
     * Only emits DismissMenu and does not reload anything; getUser does the reload.
     */
    fun refreshUser() = viewModelScope.launch {
        this@UserProfileViewModel._userProfileEvents.emit(UserMenuAction.DismissMenu)
    }

    fun resendConfirmationEmailClicked() = this.viewModelScope.launch {
        val currentUser: User = managedUser.value
        val action = UserMenuAction.ResendConfirmationEmail(currentUser)
        this@UserProfileViewModel._userProfileEvents.emit(action)
    }

    fun reset2FactorAuthClicked() = viewModelScope.launch {
        val currentUser: User = managedUser.value
        val action = UserMenuAction.Reset2FactorAuth(currentUser)
        this@UserProfileViewModel._userProfileEvents.emit(action)
    }

    fun editClicked() = this.viewModelScope.launch {
        val currentUser: User = managedUser.value
        val action = UserMenuAction.EditUser(currentUser)
        this@UserProfileViewModel._userProfileEvents.emit(action)
    }

    // Reports when offline; otherwise reports loading, reloads the user and reports success or failure.
    fun getUser() = viewModelScope.launch {
        if (!NetworkStatus.isAvailable(context)) {
            _userProfileState.emit(UsersScreenEvent.OnStart)
            return@launch
        }
        _userProfileState.emit(UsersScreenEvent.OnStop)
        // Uses the id of the constructor's user rather than managedUser, so every reload asks for
        // the same user.
        val result = usersApi.getUser(user.id)
        // A null exception means success, so getOrThrow on the next line cannot throw.
        if (result.exceptionOrNull() == null) {
            // Set before OnRefresh is emitted so collectors reacting to it read the new user.
            managedUser.setValue(result.getOrThrow())
            _userProfileState.emit(UsersScreenEvent.OnRefresh)
        } else {
            _userProfileState.emit(UsersScreenEvent.OnResume)
        }
    }
}
