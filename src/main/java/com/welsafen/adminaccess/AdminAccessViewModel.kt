/*
 * Holds the state and one-shot events behind the admin user-management screens. UI calls such as
 * selecting users, changing the filter or acting on users run in viewModelScope, call the users
 * and roles APIs, and report back through shared flows of AdminEvent, UsersEffect and
 * UserListEvent and through LiveData holders. The selection lives in selectedUsers and
 * selectionMode; many actions read it, and clearSelection resets it after most successful changes.
 * The paged user list is built once and cached. usersWithLoadStates starts the collectors that
 * turn its refresh and append states into layoutState and footer effects. Network-backed actions
 * first await isNetworkAvailable, which emits an effect in either outcome.
 */
package com.welsafen.adminaccess

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.welsafen.adminaccess.ui.choose.ChooseFragment
import com.welsafen.adminaccess.ui.choose.ChooseItem
import com.welsafen.adminaccess.ui.users.UserAction
import com.welsafen.adminaccess.ui.users.UserListEvent
import com.welsafen.adminaccess.ui.users.UsersEffect
import com.welsafen.adminaccess.ui.users.UsersLayoutState
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingProvider
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingState
import com.welsafen.adminaccess.ui.users.adapter.paging.UsersPagingUseCase
import com.welsafen.adminaccessapi.AdminAccessRolesApi
import com.welsafen.adminaccessapi.AdminAccessUsersApi
import com.welsafen.adminaccessapi.formatForExtendedName
import com.welsafen.adminaccessapi.fromTypeName
import com.welsafen.adminaccessapi.toTypeName
import com.welsafen.analytics.events.UserManagementEvents
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import adminfilters.DEFAULT_FILTER
import adminfilters.UsersFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import adminaccess.model.User
import app.common.util.NetworkStatus
import types.UserStatus
import types.UserType
import items.UserItem
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadStates
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy

/**
 * Takes the application for string lookups and network checks, prefs for quotas, the current user
 * id and the external-auth flag, and the two APIs that perform every server-side change.
 */
class AdminAccessViewModel(
    private val application: Application,
    private val prefs: CurrentUserPrefsManager,
    private val usersApi: AdminAccessUsersApi,
    private val rolesApi: AdminAccessRolesApi
) : ViewModel() {

    /**
     * A MutableSharedFlow with no replay or buffer drops any emission made while nothing is
     * collecting it, so screens must be subscribed before they trigger actions whose results they
     * need.
     */
    private val _adminAccessEvents = MutableSharedFlow<AdminEvent>()
    val adminAccessEvents = _adminAccessEvents.asSharedFlow()

    /**
     * Starts with every flag false. resolveRefreshState replaces it whole once a refresh settles,
     * while loading states only copy it with swipeRefresh changed.
     */
    private val _layoutState = MutableStateFlow(
        UsersLayoutState(
            swipeRefresh = false,
            empty = false,
            noInternet = false,
            users = false
        )
    )
    val layoutState = _layoutState.asStateFlow()

    /**
     * Written only by LoadStatesHandler when refresh and append are both NotLoading. It is read
     * there on the next states to decide whether a loading refresh still drives the footer.
     */
    private var reachedEndOfPagination = false
    private val _usersFragmentEvents = MutableSharedFlow<UsersEffect>()
    val usersFragmentEvents = _usersFragmentEvents.asSharedFlow()

    /**
     * Stays null until the init coroutine has read the quota prefs.
     */
    val workGroupUsers = androidx.lifecycle.MutableLiveData<WorkGroupUsers?>(null)

    /**
     * setFilter replaces this value, and updateFilters then pushes it into usersPagingUseCase.
     */
    private val _adminAccessFilter = MutableStateFlow(DEFAULT_FILTER)
    val adminAccessFilter = _adminAccessFilter.asStateFlow()

    private val _userDialogActions = MutableSharedFlow<UserAction>()
    val userDialogActions = _userDialogActions.asSharedFlow()

    private val _usersMenuEvents = MutableSharedFlow<UserListEvent>()
    val usersMenuEvents = _usersMenuEvents.asSharedFlow()

    /**
     * Starts as a default User(). It is replaced only if getUser succeeds, so self-exclusion
     * checks compare against the default user's id until then.
     */
    val currentUser = KotlinLiveData(User())

    val selectionMode = KotlinLiveData(false)

    /**
     * The same instance is handed to the paging provider and later receives setFilter, which is
     * how filter changes reach the paged list.
     */
    private val usersPagingUseCase = UsersPagingUseCase()
    /**
     * cachedIn lets the DismissDialog collector and the flow returned by usersWithLoadStates share
     * one cached paging stream for the life of viewModelScope.
     */
    private val users = UsersPagingProvider().getUsers(usersPagingUseCase).cachedIn(viewModelScope)

    /**
     * addSelectedUser toggles entries in this list. selectAllClicked and clearSelection replace it
     * whole, and bulk actions that take no user argument read it.
     */
    val selectedUsers = KotlinLiveData<List<User>>(emptyList())

    val externalAuthEnabled = KotlinLiveData(false)

    /**
     * All three steps run in order in one coroutine. Quotas are read first, then the current user
     * is loaded, and then the external-auth flow is collected.
     */
    init {
        viewModelScope.launch {
            workGroupUsers.value = WorkGroupUsers(
                maxPowerUsersQuantity = prefs.get(UserPrefs.MaxPowerUsers).toInt(),
                maxStandardUsersQuantity = prefs.get(UserPrefs.MaxStandardUsers).toInt(),
                currentAllUsersQuantity = prefs.get(UserPrefs.CurrentAllUsers).toInt(),
                currentStandardUsersQuantity = prefs.get(UserPrefs.CurrentStandardUsers).toInt(),
                currentPowerUsersQuantity = prefs.get(UserPrefs.CurrentPowerUsers).toInt()
            )

            // If getUser fails, currentUser keeps its default value and no error is shown.
            val uid = prefs.get(UserPrefs.UID).toLong()
            usersApi.getUser(uid).getOrNull()?.let { user ->
                currentUser.value = user
            }

            // collect suspends for as long as the flow keeps emitting, so nothing placed after it
            // in this coroutine would run. When getFlow returns null, externalAuthEnabled stays
            // false.
            prefs.getFlow(UserPrefs.ExternalAuthEnabled)?.collect { externalAuthEnabled.value = it }
        }
    }

    fun finishAdminAccess() = viewModelScope.launch {
        _adminAccessEvents.emit(AdminEvent.NavigateBack)
    }

    fun openAddNewUser(user: User? = null) = viewModelScope.launch {
        _adminAccessEvents.emit(AdminEvent.OpenAddNewUserFragment(user))
    }

    fun newUserAddedMessage(message: String) = showSnackbarMessage(message)

    fun onSearchClick() = viewModelScope.launch { _usersMenuEvents.emit(UserListEvent.OpenDetails) }

    fun moreMenuClicked() = viewModelScope.launch { _usersMenuEvents.emit(UserListEvent.RefreshList) }

    fun onAddNewUserClick() = viewModelScope.launch { _usersMenuEvents.emit(UserListEvent.ToggleSelectAll) }

    /**
     * Turns selection mode on. With a user it toggles that user, so a user who is already selected
     * is removed. SelectUser is emitted even when user is null.
     */
    fun selectClicked(user: User? = null) = viewModelScope.launch {
        selectionMode.value = true
        user?.let { addSelectedUser(user) }
        _usersMenuEvents.emit(UserListEvent.SelectUser(user))
    }

    /**
     * Clears the selected list but leaves selectionMode unchanged, unlike clearSelection.
     */
    fun deselectAllClicked() = viewModelScope.launch {
        selectedUsers.value = emptyList()
        _usersMenuEvents.emit(UserListEvent.LoadMore)
    }

    /**
     * Replaces the selection with exactly the given list, dropping any earlier picks that are not
     * in it.
     */
    fun selectAllClicked(users: List<User>) = viewModelScope.launch {
        selectedUsers.value = users
        selectionMode.value = true
        _usersMenuEvents.emit(UserListEvent.DismissSelection)
    }

    fun resetPassword(user: User) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // On success it shows a snackbar with the user's email and then emits ClearFilters. Unlike
        // the bulk actions, it does not clear the selection.
        usersApi.resetPassword(user).onSuccess {
            _adminAccessEvents.emit(
                AdminEvent.ShowSnackbar(
                    getContext().getString(
                        StringResourceIds.admin_access_reset_password_snackbar,
                        user.email
                    )
                )
            )
            _usersFragmentEvents.emit(UsersEffect.ClearFilters)
        }.onFailure {
            showSomethingWentWrongError()
        }
    }.also {
        // Runs as soon as resetPassword returns from launch, before the coroutine body. The event
        // is therefore logged even when the network check stops the action.
        UserManagementEvents.onResetPasswordClicked()
    }

    fun reset2FactorAuth(user: User) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // Reports through _usersFragmentEvents using resource ids, not through the formatted
        // snackbar on _adminAccessEvents.
        usersApi.resetLoginVerification(user).onSuccess {
            _usersFragmentEvents.emit(UsersEffect.ShowSnackbarResource(StringResourceIds.admin_access_login_verification_reset))
        }.onFailure {
            _usersFragmentEvents.emit(UsersEffect.ShowSnackbarResource(StringResourceIds.something_went_wrong))
        }
    }

    /**
     * Keeps only ACTIVE or PENDING users other than the current user and marks them DEACTIVATED
     * and inactive. If none remain, updateUsers shows the cannot-deactivate-yourself message. For
     * example, selecting yourself plus one already deactivated user yields an empty list and that
     * message.
     */
    fun deactivateUsers(selectedUsers: List<User>) = updateUsers(
        selectedUsers.filter {
            (it.status == UserStatus.ACTIVE || it.status == UserStatus.PENDING) && it.id != currentUser.value.id
        }.map { it.copy(status = UserStatus.DEACTIVATED, active = false) },
        StringResourceIds.admin_access_deactivate_users_snackbar,
        StringResourceIds.admin_access_deactivate_one_user_snackbar,
        StringResourceIds.admin_access_cannot_deactivate_yourself
    ).also {
        // The count logged is the size of the original selection, not of the filtered list that is
        // sent.
        UserManagementEvents.onDeactivateUserDialogClicked(selectedUsers.size)
    }

    /**
     * Keeps only DEACTIVATED users other than the current user and marks them ACTIVE. An empty
     * result shows the cannot-activate-yourself message.
     */
    fun activateUsers(selectedUsers: List<User>) = updateUsers(
        selectedUsers.filter { it.status == UserStatus.DEACTIVATED && it.id != currentUser.value.id }
            .map { it.copy(status = UserStatus.ACTIVE, active = true) },
        StringResourceIds.admin_access_activate_users_snackbar,
        StringResourceIds.admin_access_activate_one_user_snackbar,
        StringResourceIds.admin_access_cannot_activate_yourself
    ).also {
        UserManagementEvents.onActivateUserClicked(selectedUsers.size)
    }

    fun resendInvitation(selectedUsers: List<User>) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // Only PENDING users are sent, and the success message picks singular or plural from their
        // count.
        val pendingUsers = selectedUsers.filter { it.status == UserStatus.PENDING }

        usersApi.resendInvitation(pendingUsers).onSuccess {
            userApiOnSuccess(
                pendingUsers,
                StringResourceIds.admin_access_resend_users_invitation_snackbar,
                StringResourceIds.admin_access_resend_user_invitation_snackbar
            )
        }.onFailure {
            showSomethingWentWrongError()
        }
    }.also {
        UserManagementEvents.onResendInvitationClicked(selectedUsers.size)
    }

    fun changeUserRole(userId: Long?, roleId: String) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // The role is fetched before anything else. If it cannot be loaded, a generic error is
        // shown and nothing is changed.
        val newRole = rolesApi.getRoleById(roleId).getOrNull() ?: run {
            showSomethingWentWrongError()
            return@launch
        }

        // A non-null userId changes one user and shows a snackbar. A null userId applies the role
        // to the whole current selection and shows a dialog built from the API response.
        if (userId != null) {
            usersApi.changeUserRole(userId, newRole).onSuccess {
                _adminAccessEvents.emit(
                    AdminEvent.ShowSnackbar(
                        getContext().getString(
                            StringResourceIds.admin_access_user_role_has_been_changed,
                            newRole.name
                        )
                    )
                )
                _usersFragmentEvents.emit(UsersEffect.ClearFilters)
                clearSelection()
            }.onFailure {
                showSomethingWentWrongError()
            }
        } else {
            rolesApi.changeRole(selectedUsers.value, newRole).onSuccess { response ->
                _adminAccessEvents.emit(AdminEvent.ShowChangeUsersRoleDialog(response, newRole))

                _usersFragmentEvents.emit(UsersEffect.ClearFilters)
                clearSelection()
            }.onFailure {
                showSomethingWentWrongError()
            }
        }
    }.also {
        UserManagementEvents.onChangeUserRoleSaveClicked()
    }

    fun changeUserType(userId: Long?, chooseItem: ChooseItem) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // Matches the numeric id of the chosen item against UserType ids. first throws
        // NoSuchElementException when no type has that id.
        val selectedUserType = UserType.values().first { it.id == chooseItem.id.toInt() }

        // Only the single-user path is supported here. A null userId shows the generic error.
        if (userId != null) {
            usersApi.changeUserType(userId, selectedUserType.toTypeName(), chooseItem.serviceAccountEnabled).onSuccess {
                _adminAccessEvents.emit(
                    AdminEvent.ShowSnackbar(
                        getContext().getString(
                            StringResourceIds.admin_access_user_type_has_been_changed,
                            selectedUserType.formatForExtendedName(getContext())
                        )
                    )
                )
                _usersFragmentEvents.emit(UsersEffect.ExportUsers)
                clearSelection()
            }.onFailure { showSomethingWentWrongError() }
        } else {
            showSomethingWentWrongError()
        }
    }.also {
        UserManagementEvents.onChangeUserTypeSaveClicked()
    }

    /**
     * Each call starts three more collectors through setupLoadStates, so call it once per UI. The
     * selection flag (null outside selection mode, so rows show their more button) is read from
     * selectedUsers as each item is mapped. It does not observe later changes.
     */
    fun usersWithLoadStates(bridge: UsersPagingState): Flow<PagingData<UserItem>> {
        setupLoadStates(bridge)
        return UsersWithLoadStatesFlow(users, this)
    }

    fun openChooseFragment(fragmentType: ChooseFragment.FragmentType, selectedId: String?, user: User? = null) = viewModelScope.launch {
        _adminAccessEvents.emit(AdminEvent.OpenChooseFragment(fragmentType, selectedId, user))
    }

    fun openChangeUsernameFragment(userId: Long, username: String) = viewModelScope.launch {
        _adminAccessEvents.emit(AdminEvent.OpenChangeUsernameFragment(userId, username))
    }

    /**
     * The value is set before updateFilters runs, so the coroutine that updateFilters starts reads
     * the new filter.
     */
    fun setFilter(usersFilter: UsersFilter) = viewModelScope.launch {
        _adminAccessFilter.value = usersFilter
        updateFilters()
        _usersFragmentEvents.emit(UsersEffect.NavigateBack)
    }

    fun openSearchFragment() = viewModelScope.launch { _adminAccessEvents.emit(AdminEvent.NavigateUp) }

    /**
     * In selection mode a tap toggles the user and emits SelectUser. Otherwise it opens the
     * profile in a separate coroutine.
     */
    fun userItemClicked(user: User) = viewModelScope.launch {
        if (selectionMode.value) {
            addSelectedUser(user)
            _usersMenuEvents.emit(UserListEvent.SelectUser(user))
        } else {
            openUserProfile(user)
        }
    }

    fun userItemMoreMenuClicked(user: User) = viewModelScope.launch {
        _usersFragmentEvents.emit(UsersEffect.ShowUserItemMoreMenu(user))
    }

    fun setUserDialogAction(userDialogAction: UserAction) = viewModelScope.launch {
        _userDialogActions.emit(userDialogAction)
    }

    fun openAddToGroupFragment(user: User? = null) = viewModelScope.launch {
        // With a user, only that user is passed on. Otherwise every selected user is passed on in
        // selection order.
        val data = if (user != null) {
            listOf(toAddToGroupUser(user))
        } else {
            selectedUsers.value.map { toAddToGroupUser(it) }
        }
        _adminAccessEvents.emit(AdminEvent.OpenAddToGroupFragment(data))
    }

    fun unlockUsers(selectedUsers: List<User>) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // Only LOCKED users are sent, and the success message is chosen by their count.
        val lockedUsers = selectedUsers.filter { it.status == UserStatus.LOCKED }

        usersApi.unlockUser(lockedUsers).onSuccess {
            userApiOnSuccess(
                lockedUsers,
                StringResourceIds.admin_access_unlock_users_snackbar,
                StringResourceIds.admin_access_unlock_one_user_snackbar
            )
        }.onFailure {
            showSomethingWentWrongError()
        }
    }

    fun deleteUsers(selectedUsers: List<User>) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        // The current user is removed from the batch. For example, selecting [you, A] deletes only
        // A and shows the one-user message with A's email, while selecting [you] shows only the
        // cannot-delete-yourself message.
        val usersToRemove = selectedUsers.filter { it.id != currentUser.value.id }

        if (usersToRemove.isEmpty()) {
            _adminAccessEvents.emit(AdminEvent.ShowSnackbar(getContext().getString(StringResourceIds.admin_access_cannot_delete_yourself)))
            return@launch
        }

        usersApi.deleteUser(usersToRemove).onSuccess {
            userApiOnSuccess(
                usersToRemove,
                StringResourceIds.admin_access_delete_users_snackbar,
                StringResourceIds.admin_access_delete_one_user_snackbar
            )
        }.onFailure {
            showSomethingWentWrongError()
        }
    }.also {
        UserManagementEvents.onDeleteUsersDialogClicked(selectedUsers.size)
    }

    fun showSnackbarMessage(message: String) = viewModelScope.launch {
        _adminAccessEvents.emit(AdminEvent.ShowSnackbar(message))
    }

    /**
     * This overload works on the current selection rather than on one user id. It skips users who
     * already have the target type and also skips the current user.
     */
    fun changeUserType(userType: UserType) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        val usersToUpdate = selectedUsers.value.filter {
            it.typeName.fromTypeName() != userType && it.id != currentUser.value.id
        }.map { it.copy(typeName = userType.toTypeName()) }

        // This branch is taken whenever no user needs a change, including when every selected user
        // already has the type, and it still shows the cannot-change-yourself message.
        if (usersToUpdate.isEmpty()) {
            _adminAccessEvents.emit(AdminEvent.ShowSnackbar(getContext().getString(StringResourceIds.admin_access_cannot_change_type_yourself)))
            return@launch
        }

        usersApi.updateUsers(usersToUpdate).onSuccess {
            _adminAccessEvents.emit(
                AdminEvent.ShowSnackbar(
                    if (usersToUpdate.size > 1) {
                        getContext().getString(
                            StringResourceIds.admin_access_changed_users_type_snackbar,
                            userType.formatForExtendedName(getContext())
                        )
                    } else {
                        getContext().getString(
                            StringResourceIds.admin_access_changed_one_user_type_snackbar,
                            usersToUpdate.first().email,
                            userType.formatForExtendedName(getContext())
                        )
                    }
                )
            )
            _usersFragmentEvents.emit(UsersEffect.ClearFilters)
            clearSelection()
        }.onFailure { showSomethingWentWrongError() }
    }.also {
        UserManagementEvents.onChangeUserTypeSaveClicked()
    }

    /**
     * Membership uses User's equals, so a selected user is removed only when an equal object is
     * passed in again.
     */
    private fun addSelectedUser(user: User) {
        selectedUsers.value = if (selectedUsers.value.contains(user)) {
            selectedUsers.value.minus(user)
        } else {
            selectedUsers.value.plus(user)
        }
    }

    /**
     * Resets both the list and the mode, then emits ClearSelection. Success paths call it after
     * their own emissions, and it runs in its own coroutine.
     */
    fun clearSelection() = viewModelScope.launch {
        selectedUsers.value = emptyList()
        selectionMode.value = false
        _usersMenuEvents.emit(UserListEvent.ClearSelection)
    }

    private fun getContext(): Context = application.applicationContext

    /**
     * Emits an effect in both branches before returning. Callers return at once on false, so no
     * API call is made without a network.
     */
    private suspend fun isNetworkAvailable(): Boolean {
        return if (!NetworkStatus.isAvailable(getContext())) {
            _usersFragmentEvents.emit(UsersEffect.ScrollToTop)
            false
        } else {
            _usersFragmentEvents.emit(UsersEffect.OpenSearch)
            true
        }
    }

    /**
     * Uses the plural message without arguments when there is more than one user, and otherwise
     * the one-user message formatted with the first user's email. users must not be empty, because
     * first throws NoSuchElementException.
     */
    private suspend fun userApiOnSuccess(users: List<User>, multipleUsersSnackbar: Int, oneUserSnackbar: Int) {
        val snackbarMessage = if (users.size > 1) {
            getContext().getString(multipleUsersSnackbar)
        } else {
            getContext().getString(oneUserSnackbar, users.first().email)
        }
        _adminAccessEvents.emit(AdminEvent.ShowSnackbar(snackbarMessage))
        _usersFragmentEvents.emit(UsersEffect.ClearFilters)
        clearSelection()
    }

    private suspend fun showSomethingWentWrongError() {
        _adminAccessEvents.emit(
            AdminEvent.ShowSnackbar(
                getContext().getString(
                    StringResourceIds.something_went_wrong
                )
            )
        )
    }

    /**
     * Reads the filter at run time, so it applies whatever adminAccessFilter holds when the
     * coroutine starts.
     */
    private fun updateFilters() = viewModelScope.launch {
        usersPagingUseCase.setFilter(adminAccessFilter.value)
        _usersFragmentEvents.emit(UsersEffect.ExportUsers)
        _usersMenuEvents.emit(UserListEvent.ClearSelection)
    }

    /**
     * Shared by activateUsers and deactivateUsers. The network check comes before the empty check,
     * so with no network and an empty list only the network effect is emitted.
     */
    private fun updateUsers(
        users: List<User>,
        multipleUsersSnackbar: Int,
        oneUserSnackbar: Int,
        errorMessage: Int
    ) = viewModelScope.launch {
        if (!isNetworkAvailable()) return@launch

        if (users.isEmpty()) {
            _adminAccessEvents.emit(AdminEvent.ShowSnackbar(getContext().getString(errorMessage)))
            return@launch
        }

        // The users sent already carry their new status, so the server receives the full updated
        // objects.
        usersApi.updateUsers(users)
            .onSuccess { userApiOnSuccess(users, multipleUsersSnackbar, oneUserSnackbar) }
            .onFailure { showSomethingWentWrongError() }
    }

    private fun openUserProfile(user: User) = viewModelScope.launch {
        _adminAccessEvents.emit(AdminEvent.OpenUserProfileFragment(user))
    }

    /**
     * Starts four coroutines that each collect until viewModelScope is cancelled. A second call
     * adds duplicate collectors rather than replacing the earlier ones.
     */
    private fun setupLoadStates(usersPagingState: UsersPagingState) {
        viewModelScope.launch {
            // Emits DismissDialog for every new PagingData of the cached stream.
            users.collect {
                _usersFragmentEvents.emit(UsersEffect.DismissDialog)
            }
        }

        viewModelScope.launch { SetupLoadStatesCollector(usersPagingState, this@AdminAccessViewModel)() }

        viewModelScope.launch {
            RefreshStateCollector(usersPagingState, this@AdminAccessViewModel)()
        }

        // Reacts only when source.append changes. It toggles swipeRefresh for Loading and
        // NotLoading, and on Error shows the no-internet snackbar only when the list already has
        // items.
        viewModelScope.launch {
            usersPagingState.loadStateFlow.distinctUntilChangedBy(AppendStateSelector::invoke).map { it.source.append }.collect {
                when (it) {
                    is LoadState.Loading -> {
                        _layoutState.emit(_layoutState.value.copy(swipeRefresh = true))
                    }
                    is LoadState.NotLoading -> {
                        _layoutState.emit(_layoutState.value.copy(swipeRefresh = false))
                    }
                    is LoadState.Error -> {
                        if (!usersPagingState.isEmpty()) {
                            _usersFragmentEvents.emit(UsersEffect.ShowSnackbarResource(StringResourceIds.no_internet_connection))
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call launches a new coroutine, so the collectLatest in RefreshStateCollector does not
     * wait for it or cancel it.
     */
    private fun resolveRefreshState(refreshState: LoadState, bridge: UsersPagingState) = viewModelScope.launch {
        // A Loading state changes only swipeRefresh and keeps the other flags. Any other state
        // rebuilds the whole layout. NotLoading with no items gives empty=true and users=false.
        // Error with no items gives noInternet=true, and Error with items gives users=true.
        _layoutState.emit(
            if (refreshState is LoadState.Loading) {
                _layoutState.value.copy(swipeRefresh = true)
            } else {
                UsersLayoutState(
                    swipeRefresh = false,
                    empty = refreshState is LoadState.NotLoading && bridge.isEmpty(),
                    noInternet = refreshState is LoadState.Error && bridge.isEmpty(),
                    users = !bridge.isEmpty()
                )
            }
        )
        // With items already shown, a failed refresh keeps the list visible and reports the
        // failure by snackbar instead.
        if (refreshState is LoadState.Error && !bridge.isEmpty()) {
            _usersFragmentEvents.emit(UsersEffect.ShowSnackbarResource(StringResourceIds.no_internet_connection))
        }
    }


    private class ExternalAuthCollector(
        private val viewModel: AdminAccessViewModel,
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            viewModel.externalAuthEnabled.postValue(value)
        }
    }

    /**
     * Watches the whole source LoadStates and drives the footer, the end-of-pagination flag and
     * the selection-mode effect.
     */
    private class SetupLoadStatesCollector(
        private val bridge: UsersPagingState,
        private val viewModel: AdminAccessViewModel,
    ) {
        private object PagingSourceMapper {
            /**
             * Serves as the key for distinctUntilChangedBy, so an emission that changes only the
             * mediator states does not run the handler again.
             */
            operator fun invoke(loadStates: CombinedLoadStates): LoadStates {
                return loadStates.source
            }
        }

        private class LoadStatesHandler(
            private val viewModel: AdminAccessViewModel,
        ) {
            /**
             * Example: refresh is Error, so the footer gets that error. Refresh is Loading and the
             * end has not been reached, so the footer gets Loading. In every other case the footer
             * gets the append state.
             */
            suspend operator fun invoke(states: LoadStates) {
                val refresh = states.refresh
                val append = states.append

                // The footer follows refresh on errors, and on loading until the end of pagination was reached
                viewModel._usersFragmentEvents.emit(
                    UsersEffect.UpdateFooter(
                        state = if (refresh is LoadState.Error) {
                            refresh
                        } else if (
                            refresh is LoadState.Loading && !viewModel.reachedEndOfPagination
                        ) {
                            refresh
                        } else {
                            append
                        }
                    )
                )
                // The flag is recorded only when both states are idle, so a refresh in progress
                // keeps the previous value. A later idle append with endOfPaginationReached false
                // clears it.
                if (refresh is LoadState.NotLoading && append is LoadState.NotLoading) {
                    viewModel.reachedEndOfPagination = append.endOfPaginationReached
                }

                // Fires on every idle append state that arrives while selection mode is on.
                if (append is LoadState.NotLoading && viewModel.selectionMode.value) {
                    viewModel._usersFragmentEvents.emit(UsersEffect.RetryLoad)
                }
            }
        }

        /**
         * collectLatest cancels a handler that is still suspended in an emit when newer load
         * states arrive.
         */
        suspend operator fun invoke() {
            bridge.loadStateFlow
                .distinctUntilChangedBy(PagingSourceMapper::invoke)
                .map { it.source }
                .collectLatest(LoadStatesHandler(viewModel)::invoke)
        }
    }

    /**
     * Forwards each distinct source refresh state to resolveRefreshState, which sets layoutState.
     */
    private class RefreshStateCollector(
        private val bridge: UsersPagingState,
        private val viewModel: AdminAccessViewModel,
    ) {
        private object RefreshStateSelector {
            operator fun invoke(loadStates: CombinedLoadStates): LoadState {
                return loadStates.source.refresh
            }
        }

        private class RefreshStateResolver(
            private val viewModel: AdminAccessViewModel,
            private val bridge: UsersPagingState,
        ) {
            suspend operator fun invoke(state: LoadState) {
                viewModel.resolveRefreshState(state, bridge)
            }
        }

        suspend operator fun invoke() {
            bridge.loadStateFlow
                .distinctUntilChangedBy(RefreshStateSelector::invoke)
                .map { it.source.refresh }
                .collectLatest(RefreshStateResolver(viewModel, bridge)::invoke)
        }
    }

    /**
     * Serves as the distinctness key for the append collector in setupLoadStates.
     */
    private object AppendStateSelector {
        operator fun invoke(loadStates: CombinedLoadStates): LoadState {
            return loadStates.source.append
        }
    }

    internal class NoInternetConnectionEmitter(
        private val viewModel: AdminAccessViewModel,
    ) {
        suspend operator fun invoke(loadStates: CombinedLoadStates) {
            viewModel._usersFragmentEvents.emit(
                UsersEffect.ShowSnackbarResource(R.string.no_internet_connection)
            )
        }
    }
}
