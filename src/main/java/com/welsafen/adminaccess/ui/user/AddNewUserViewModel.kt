package com.welsafen.adminaccess.ui.user

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.adminaccess.StringResourceIds
import adminaccess.model.Role
import adminaccess.model.User as User3
import types.AccessType
import types.AuthType
import types.ExpiryType
import types.UserType
import com.welsafen.adminaccess.ui.choose.ChooseFragment
import com.welsafen.adminaccess.ui.choose.ChooseItem
import com.welsafen.adminaccess.ui.users.UserListAction
import com.welsafen.adminaccess.ui.users.UserPageAction
import com.welsafen.adminaccessapi.AdminAccessRolesApi
import com.welsafen.adminaccessapi.AdminAccessUsersApi
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.adminaccessapi.toTypeName
import app.common.util.NetworkStatus
import com.welsafen.commons.livedata.KotlinLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AddNewUserViewModel(
    private val application: Application,
    private val usersApi: AdminAccessUsersApi,
    private val rolesApi: AdminAccessRolesApi,
    private val user: User3?
) : ViewModel() {
    /**
     * With no replay or buffer, emit waits for every current collector, and an event emitted while
     * nothing is collecting is dropped.
     */
    private val _addNewUserEvents = MutableSharedFlow<UserListAction>()
    val addNewUserEvents: SharedFlow<UserListAction> = _addNewUserEvents.asSharedFlow()
    private val _addNewUserState = MutableSharedFlow<UserPageAction>()
    val addNewUserState: SharedFlow<UserPageAction> = _addNewUserState.asSharedFlow()
    val managedUser = KotlinLiveData(user)
    val selectedUserType = KotlinLiveData(UserType.STANDARD)
    val isServiceAccount = KotlinLiveData(false)
    /**
     * context is a getter over the constructor's application, so this initializer can use it even
     * though it is declared further down.
     */
    val selectedUserRole = KotlinLiveData(ChooseItem.default(context))
    val selectedUserAuthentication = KotlinLiveData(AuthType.WELSAFEN)
    val selectedAccessType = KotlinLiveData(AccessType.WEB_DESKTOP)
    val selectedExpiryType = KotlinLiveData(ExpiryType.NEVER)
    val selectedExpiryDateMillis = KotlinLiveData<Long?>(null)

    private val context: Context
        get() = application.applicationContext

    private fun setSelectedRoleToDefault() {
        selectedUserRole.value = ChooseItem.default(context)
    }

    private suspend fun getSelectedRole(): Role? = rolesApi.getRoleById(selectedUserRole.value.id).getOrNull()

    /**
     * Also signals the page either way: Retry when online, a no-connection snackbar when offline,
     * so callers only need the boolean.
     */
    private suspend fun isNetworkAvailable(): Boolean {
        if (NetworkStatus.isAvailable(context)) {
            _addNewUserState.emit(UserPageAction.Retry)
            return true
        }

        val noNetworkConnectionText = context.getString(StringResourceIds.no_network_connection)

        _addNewUserEvents.emit(UserListAction.ShowSnackbar(noNetworkConnectionText))

        return false
    }

    /**
     * Returns null and changes nothing when no UserType has the item's id; toInt throws if the id
     * is not numeric.
     */
    fun setSelectedUserTypeId(chooseItem: ChooseItem): Unit? {
        return UserType.values().find { it.id == chooseItem.id.toInt() }
            ?.let {
                this.selectedUserType.value = it
                isServiceAccount.value = chooseItem.serviceAccountEnabled ?: false

                // Every type except POWER resets the role to the default, so a role chosen earlier
                // never outlives a type change.
                when (it) {
                    UserType.POWER -> Unit
                    else -> {
                        setSelectedRoleToDefault()
                    }
                }
            }
    }

    fun setIsServiceAccount(isServiceAccount: Boolean) {
        this.isServiceAccount.postValue(isServiceAccount)
    }

    fun setSelectedUserRole(chooseItem: ChooseItem) {
        this.selectedUserRole.value = chooseItem
    }

    fun setSelectedUserAuthTypeId(chooseItem: ChooseItem): Unit? {
        return AuthType.values().find { it.id == chooseItem.id.toInt() }
            ?.let { this.selectedUserAuthentication.value = it }
    }

    fun setSelectedAccessType(chooseItem: ChooseItem): Unit? {
        return AccessType.values().find { it.id == chooseItem.id.toInt() }
            ?.let { this.selectedAccessType.value = it }
    }

    fun setSelectedExpiryType(chooseItem: ChooseItem) {
        // A null date keeps the previously chosen date; the type below changes only when the id
        // matches an ExpiryType.
        chooseItem.selectedExpiryDateMillis?.let {
            this.selectedExpiryDateMillis.value = it
        }

        ExpiryType.values().find { it.id == chooseItem.id.toInt() }
            ?.let { this.selectedExpiryType.value = it }
    }

    fun setExpiryDateMillis(expiryDateMillis: Long?) {
        this.selectedExpiryDateMillis.value = expiryDateMillis
    }

    fun setSelectedStandardUser() {
        this.selectedUserType.value = UserType.STANDARD
    }

    fun setSelectedPowerUser() {
        this.selectedUserType.value = UserType.POWER
    }

    fun showSnackbar(message: String) = viewModelScope.launch {
        _addNewUserEvents.emit(UserListAction.ShowSnackbar(message))
    }

    fun openChooseUserRole() = viewModelScope.launch {
        _addNewUserEvents.emit(
            UserListAction.OpenChooseFragment(
                ChooseFragment.FragmentType.USER_ROLE,
                selectedItemId = selectedUserRole.value.id
            )
        )
    }

    /**
     * Hands the chooser the user with the unsaved expiry choices applied; null when no user is
     * being managed.
     */
    fun openChooseUserExpires() = viewModelScope.launch {
        _addNewUserEvents.emit(
            UserListAction.OpenChooseFragment(
                ChooseFragment.FragmentType.USER_EXPIRES,
                selectedItemId = selectedExpiryType.value.id.toString(),
                user = managedUser.value?.copy(
                    expiryType = selectedExpiryType.value,
                    expiryDateMillis = selectedExpiryDateMillis.value
                )
            )
        )
    }

    fun openChooseAccessType() = viewModelScope.launch {
        _addNewUserEvents.emit(
            UserListAction.OpenChooseFragment(
                ChooseFragment.FragmentType.ACCESS_TYPE,
                selectedItemId = selectedAccessType.value.id.toString()
            )
        )
    }

    fun openChooseUserAuthType() = viewModelScope.launch {
        _addNewUserEvents.emit(
            UserListAction.OpenChooseFragment(
                ChooseFragment.FragmentType.AUTHENTICATION,
                selectedItemId = selectedUserAuthentication.value.id.toString()
            )
        )
    }

    fun openChooseUserType() = viewModelScope.launch {
        _addNewUserEvents.emit(
            UserListAction.OpenChooseFragment(
                fragmentType = ChooseFragment.FragmentType.ACCOUNT_TYPE,
                isServiceAccountFeatureEnabled = user?.typeName?.fromTypeName() != UserType.STANDARD,
                selectedItemId = selectedUserType.value.id.toString(),
                user = managedUser.value?.copy(
                    isServiceAccount = isServiceAccount.value
                )
            )

        )
    }

    fun addNewUser(
        firstName: String,
        lastName: String,
        email: String,
        userName: String,
        message: String?,
        ldapUserId: String
    ): Job = viewModelScope.launch {
        // Offline means no API call; isNetworkAvailable has already shown the snackbar.
        if (!isNetworkAvailable()) return@launch

        val userType = selectedUserType.value
        val authType = selectedUserAuthentication.value
        // A failed role lookup yields null, and the user is still created with that null role
        // rather than aborting.
        val role = getSelectedRole()
        val user = User3.createUser(userType, firstName, lastName, email, userName, message, role, authType, ldapUserId)

        usersApi.addUser(user)
            .onSuccess {
                // Cancel closes the page after an add; updateUser emits Confirm instead.
                _addNewUserState.emit(UserPageAction.Cancel)
            }.onFailure {
                // Runs in its own coroutine, so this one can finish before the error state is
                // emitted.
                handleUsersApiErrorMessage(it)
            }
    }

    fun updateUser(
        user: User3,
        firstName: String,
        lastName: String,
        email: String,
        ldapUserId: String,
        tfaEnabled: Boolean
    ): Job = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // Only power users take the chosen access type; any other type keeps the user's stored
        // one.
        val accessType = if (selectedUserType.value == UserType.POWER) {
            selectedAccessType.value
        } else {
            user.accessType
        }
        val authType = if (selectedUserAuthentication.value != user.authType) {
            selectedUserAuthentication.value
        } else {
            user.authType
        }
        val expiryType = if (selectedExpiryType.value != user.expiryType) {
            selectedExpiryType.value
        } else {
            user.expiryType
        }
        // A date is sent only for the two on-expiry types; every other type clears it to null,
        // whatever date was picked.
        val expiryValue = when(selectedExpiryType.value) {
            ExpiryType.DISABLE_ON_EXPIRY, ExpiryType.DELETE_ON_EXPIRY -> {
                selectedExpiryDateMillis.value
            }
            else -> null
        }

        // As in addNewUser, a failed role lookup sends null as the role.
        val role = getSelectedRole()
        val isServiceAccount = isServiceAccount.value
        val typeName = selectedUserType.value.toTypeName()

        usersApi.updateUsers(
            listOf(
                user.copy(
                    typeName = typeName,
                    role = role,
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    authType = authType,
                    ldapUserId = ldapUserId,
                    isServiceAccount = isServiceAccount,
                    expiryType = expiryType,
                    expiryDateMillis = expiryValue,
                    accessType = accessType,
                    tfaEnabled = tfaEnabled
                )
            )
        ).onSuccess {
            _addNewUserState.emit(UserPageAction.Confirm)
        }.onFailure {
            handleUsersApiErrorMessage(it)
        }
    }

    // Picks the page state by matching the server's error text against the known error strings
    private fun handleUsersApiErrorMessage(error: Throwable) = viewModelScope.launch {
        val errorMessage = error.message.orEmpty()
        val usernameUsedError = context.getString(StringResourceIds.admin_access_username_already_in_use_error)
        val emailUsedError = context.getString(StringResourceIds.admin_access_email_address_already_in_use_error)
        val invalidEmailAddressError = context.getString(StringResourceIds.admin_access_invalid_email_address_error)
        // The first match wins, so a message containing both the username and email texts yields
        // Dismiss; anything unmatched becomes Search.
        val action = when {
            errorMessage.contains(usernameUsedError) -> UserPageAction.Dismiss
            errorMessage.contains(emailUsedError) -> UserPageAction.Refresh
            errorMessage.contains(invalidEmailAddressError) -> UserPageAction.Back
            else -> UserPageAction.Search
        }
        _addNewUserState.emit(action)
    }
}
