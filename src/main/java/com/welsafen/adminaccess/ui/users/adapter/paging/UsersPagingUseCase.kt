/*
 * Keeps the current filter and search text and turns them into API arguments for each page
 * request. A paging source calls fetchUserPagingData once per load. setFilter and setSearchQuery
 * only change what later loads ask for; they do not reload anything themselves.
 */
package com.welsafen.adminaccess.ui.users.adapter.paging

import com.welsafen.adminaccessapi.AdminAccessUsersApi

import adminfilters.DEFAULT_FILTER
import adminfilters.SearchFilter
import adminfilters.SortOrder
import adminfilters.UserStatus
import adminfilters.UsersFilter
import adminfilters.UserType as FilterUserType

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import app.text.empty

import types.AccountStatus
import types.SortDirection
import types.UserType

class UsersPagingUseCase : KoinComponent {
    private val usersApi: AdminAccessUsersApi by inject()
    /**
     * Read on every fetch, so a change applies from the next page load on.
     */
    private var usersFilter: UsersFilter = DEFAULT_FILTER
    private var searchQuery: String = empty()

    suspend fun fetchUserPagingData(offset: Int?, loadSize: Int): UsersFetchPagingData? {
        val pageCursor = offset ?: 0

        // Extracting API method related args from filter/search
        val sortOrderType: SortDirection = when (usersFilter.sortBy) {
            SortOrder.ASCENDING -> SortDirection.ASCENDING
            SortOrder.DESCENDING -> SortDirection.DESCENDING
        }
        // ANY here and ALL below map to null, so the API call gets no status or type value.
        val userStatus: AccountStatus? = when (usersFilter.userStatus) {
            UserStatus.ANY -> null
            UserStatus.ACTIVE -> AccountStatus.ENABLED
            UserStatus.DEACTIVATED -> AccountStatus.DEACTIVATED
            UserStatus.PENDING -> AccountStatus.PENDING
        }
        val userType: UserType? = when (usersFilter.userType) {
            FilterUserType.ALL -> null
            FilterUserType.ADMIN_POWER -> UserType.ADMIN
            FilterUserType.STANDARD -> UserType.STANDARD
        }

        // A failed call or a null users list gives null, which the paging source reports as an
        // error.
        return usersApi.getAllUsers(
            pageCursor,
            loadSize,
            searchQuery = searchQuery,
            userType = userType,
            userSortStatus = userStatus,
            sortDirectionType = sortOrderType
        ).getOrNull()
            ?.let {user ->
                user.users?.let { users ->
                    val nextKey: Int? = if (users.isNotEmpty()) {
                        // The next key is the offset just past this page: offset 60 with 30 users
                        // returned gives 90.
                        users.size + pageCursor
                    } else {
                        // An empty page ends paging, because a null next key stops further loads.
                        null
                    }
                    UsersFetchPagingData(nextKey, users)
                }
            }
    }

    fun setFilter(usersFilter: UsersFilter) {
        this.usersFilter = usersFilter
    }

    fun setSearchQuery(query: String) {
        this.searchQuery = query
    }

    /**
     * Keeps status and type from the search filter but always resets the sort order to ascending.
     */
    fun setFilter(searchFilter: SearchFilter) {
        usersFilter = UsersFilter(
            SortOrder.ASCENDING,
            searchFilter.userStatus,
            searchFilter.userType
        )
    }
}
