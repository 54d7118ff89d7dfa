/*
 * Turns User2 sessions into UserInfoData rows for the account lists, reading profile fields from
 * each user's UserPrefsFacade. Mapping has a side effect: a user with no saved domain display name
 * gets one taken from the current domain, and that name is stored. provideAllUsers reads the
 * UserSessionStore, which Koin injects lazily on first use.
 */
package com.welsafen.mobile.sidenav.domainswitching

import app.terms.model.UserPrefsFacade
import com.welsafen.mobile.sidenav.UserInfoData
import com.welsafen.mobile.utils.AppUtils
import com.welsafen.user.User2
import com.welsafen.user.UserSessionStore
import app.text.empty
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserInfoMapper : KoinComponent {

    private val usersManager: UserSessionStore by inject()

    private fun User2.toUserInfoData(): UserInfoData {
        val userPrefsFacade = UserPrefsFacade(this)
        // The empty-string default marks that no display name has been saved yet.
        var domainDisplayName: String = userPrefsFacade.getDomainDisplayName(String.empty())
        // Fill in and store the display name when none was saved yet
        if (domainDisplayName.isEmpty()) {
            // After this value is saved, later mappings of the same user read it back instead of
            // deriving it again.
            domainDisplayName = AppUtils().getCurrentDomain(userPrefsFacade).displayName
            userPrefsFacade.setDomainDisplayName(domainDisplayName)
        }
        return UserInfoData(
            user = this,
            fullName = userPrefsFacade.fullName,
            email = userPrefsFacade.email,
            avatarPath = userPrefsFacade.avatarUrl,
            username = userPrefsFacade.getUsername(String.empty()),
            domain = userPrefsFacade.getDomain(String.empty()),
            domainDisplayName = domainDisplayName,
            parentUser = parentUser
        )
    }

    private fun List<User2>.toUserInfoDataList(): List<UserInfoData> {
        // The input order is kept, and it sets the row order in the adapter.
        return map { it.toUserInfoData() }
    }

    fun mapToUserInfoDataList(users: List<User2>): List<UserInfoData> {
        return users.toUserInfoDataList()
    }

    fun provideAllUsers(): List<User2> {
        return usersManager.users()
    }
}
