/*
 * Holds one fetched page of users and the offset for the next load.
 */
package com.welsafen.adminaccess.ui.users.adapter.paging

import adminaccess.model.User

data class UsersFetchPagingData(
    val nextKey: Int?,
    val users: List<User>
)
