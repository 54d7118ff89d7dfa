/*
 * Builds the option list for a selection screen and publishes it through chooseState. At
 * construction, getData picks one of five loaders by chooseFragmentType. The account-type and role
 * loaders query the users or roles API, while the other three build items from local enum values.
 * Each loader first posts Dismissed and then posts ChooseItems or Empty. expiryDate holds the date
 * shown under the date-based expiry options; setExpiryDate changes it, and retry reruns the same
 * loader.
 */
package com.welsafen.adminaccess.ui.choose

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welsafen.adminaccess.R
import com.welsafen.adminaccess.getUserExpiresFootNote
import com.welsafen.adminaccess.getUserExpiresType
import adminaccess.model.Role
import adminaccess.model.User
import com.welsafen.adminaccessapi.AdminAccessRolesApi
import com.welsafen.adminaccessapi.AdminAccessUsersApi
import com.welsafen.adminaccessapi.formatForExtendedName
import com.welsafen.adminaccessapi.fromTypeName
import app.common.util.NetworkStatus
import app.datetime.DateFormatter
import com.welsafen.commons.livedata.KotlinLiveData
import com.welsafen.featureflag.UserManagementFlag
import com.welsafen.prefs.UserPrefs
import com.welsafen.prefs.manager.CurrentUserPrefsManager
import types.AccessType
import types.AuthType
import types.ExpiryType
import types.UserExpiryType
import types.UserType
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChooseViewModel(
    private val application: Application,
    private val usersApi: AdminAccessUsersApi,
    private val rolesApi: AdminAccessRolesApi,
    private val prefs: CurrentUserPrefsManager,
    private val selectedId: String?,
    private val chooseFragmentType: ChooseFragment.FragmentType,
    private val user: User? = null,
) : ViewModel() {

    private val context: Context get() = application.applicationContext
    val chooseState = KotlinLiveData<ChooseState>(ChooseState.Dismissed)

    /**
     * Starts from the user's stored expiryValue, or the current time in milliseconds when no user
     * or value is given.
     */
    val expiryDate = MutableStateFlow(
        user?.expiryValue
            ?: Calendar.getInstance(Locale.US).timeInMillis
    )

    init {
        getData()
    }

    private fun getData() {
        // Posting Empty does not stop the loader below, which posts Dismissed and then its own
        // result, so the offline state is replaced by whatever the loader produces.
        if (!NetworkStatus.isAvailable(context)) {
            chooseState.postValue(ChooseState.Empty)
        }
        when (chooseFragmentType) {
            ChooseFragment.FragmentType.ACCOUNT_TYPE -> getCurrentUser()
            ChooseFragment.FragmentType.USER_ROLE -> getAllRoles()
            ChooseFragment.FragmentType.AUTHENTICATION -> prepareAuthTypes()
            ChooseFragment.FragmentType.USER_EXPIRES -> prepareUserExpires()
            ChooseFragment.FragmentType.ACCESS_TYPE -> prepareAccessTypes()
        }
    }

    private fun getCurrentUser() = viewModelScope.launch {
        chooseState.postValue(ChooseState.Dismissed)
        val uid = prefs.get(UserPrefs.UID)
        // A failed or null lookup of the current UID gives Empty; otherwise the current user's
        // typeName decides which account types are listed.
        val user = usersApi.getUser(uid).getOrNull()?.let {
            ChooseState.ChooseItems(prepareUserTypeItems(fromTypeName(it.typeName)))
        } ?: ChooseState.Empty
        chooseState.postValue(user)
    }

    private fun getAllRoles() = viewModelScope.launch {
        chooseState.postValue(ChooseState.Dismissed)
        // Any failed or null response becomes Empty rather than an error state.
        val roles = rolesApi.getAllRoles().getOrNull()?.let {
            ChooseState.ChooseItems(prepareRoleItems(it.roles))
        } ?: ChooseState.Empty
        chooseState.postValue(roles)
    }

    private fun prepareRoleItems(roles: List<Role>) = roles.map {
        ChooseItem(
            id = it.id,
            title = it.name,
            selected = it.id == selectedId,
        )
    }

    private fun prepareAccessTypes() = viewModelScope.launch {
        chooseState.postValue(ChooseState.Dismissed)
        // Only access types whose id is below WEB_MOBILE are offered, so WEB_MOBILE and any type
        // with a higher id never appear.
        val types = AccessType.values().filter { it.id < AccessType.WEB_MOBILE.id }.map {
            ChooseItem(
                id = it.id.toString(),
                title = it.formatForExtendedName(context),
                selected = it.id.toString() == selectedId,
            )
        }
        chooseState.postValue(ChooseState.ChooseItems(types))
    }

    private fun prepareAuthTypes() = viewModelScope.launch {
        chooseState.postValue(ChooseState.Dismissed)
        val types = AuthType.values().map {
            ChooseItem(
                id = it.id.toString(),
                title = it.formatForExtendedName(context),
                selected = it.id.toString() == selectedId
            )
        }
        chooseState.postValue(ChooseState.ChooseItems(types))
    }

    private fun prepareUserExpires() = viewModelScope.launch {
        chooseState.postValue(ChooseState.Dismissed)
        // Without the standard user management flag, DEACTIVATE_AFTER_INACTIVITY and every type
        // with a higher id are dropped.
        val items =
            if (prefs.get(UserManagementFlag.StandardUserManagementEnabled)) UserExpiryType.values()
                .toList() else UserExpiryType.values()
                .filter { it.id < UserExpiryType.DEACTIVATE_AFTER_INACTIVITY.id }
        val types = items.map {
            ChooseItem(
                id = it.id.toString(),
                title = context.getString(it.title),
                footNote = getExpireFootNote(it),
                // The user's own expiry setting wins over the passed-in selection
                selected = (user?.expiryType?.getUserExpiresType()?.id?.toString()
                    ?: selectedId) == it.id.toString()
            )
        }
        chooseState.postValue(ChooseState.ChooseItems(types))
    }

    fun setExpiryDate(time: Long) {
        expiryDate.value = time
    }

    private fun getExpireFootNote(type: UserExpiryType): String? {
        return when (type) {
            UserExpiryType.NEVER -> null
            // The foot note reads expiryDate once, when the list is built, so a later
            // setExpiryDate does not change items that were already posted.
            UserExpiryType.DEACTIVATE_ON_DATE, UserExpiryType.DELETE_ON_DATE -> DateFormatter.format(expiryDate.value)
            UserExpiryType.DEACTIVATE_AFTER_INACTIVITY -> {
                // Keeps the user's expiry type only when its id is above DELETE_ON_EXPIRY. For
                // example, with no user or a lower id, the foot note falls back to
                // DISABLE_INACTIVE_1M.
                val expiryType = user?.expiryType?.let {
                    if (it.id > ExpiryType.DELETE_ON_EXPIRY.id) it else null
                } ?: ExpiryType.DISABLE_INACTIVE_1M

                context.getString(
                    R.string.admin_access_for,
                    expiryType.getUserExpiresFootNote(context, null)
                )
            }
        }
    }

    private fun prepareUserTypeItems(type: UserType): List<ChooseItem> {
        // The ADMIN option is listed only when the current user is ADMIN; a non-admin sees every
        // other UserType.
        val items =
            if (type == UserType.ADMIN) UserType.values().toList() else UserType.values().filter {
                it != UserType.ADMIN
            }
        return items.map {
            ChooseItem(
                id = it.id.toString(),
                title = it.formatForExtendedName(context),
                selected = it.id.toString() == selectedId,
                serviceAccountEnabled = user?.isServiceAccount
            )
        }
    }

    /**
     * Reruns the loader chosen by chooseFragmentType, including the network check.
     */
    fun retry() {
        getData()
    }
}
