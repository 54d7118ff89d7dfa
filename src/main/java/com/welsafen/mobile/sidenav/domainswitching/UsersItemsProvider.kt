package com.welsafen.mobile.sidenav.domainswitching

import com.welsafen.mobile.sidenav.UserInfoData

class UsersItemsProvider(private val adapterType: DomainSwitchingAdapter.AdapterType) {
    var users = listOf<UserInfoData>()

    // The menu lists three accounts and puts the rest behind a "more" item
    private val isMoreUsersModeEnabled: Boolean
        get() = adapterType == DomainSwitchingAdapter.AdapterType.MENU && users.size > 3

    /**
     * For example, 5 users in MENU give 5 rows: 3 accounts, "more" and add. 2 users give 3 rows: 2
     * accounts and add.
     */
    val itemCount: Int
        get() = if (isMoreUsersModeEnabled) 5 else (users.size + 1)

    // View types: 0 = account, 1 = add account, 2 = more users
    fun getItemViewType(position: Int): Int {
        return if (isMoreUsersModeEnabled) {
            if (position == 3) {
                2
            } else if (position == 4) {
                1
            } else {
                0
            }
        } else {
            // The add-account row is always last.
            if (position == users.size) {
                1
            } else {
                0
            }
        }
    }

    /**
     * Below 3 users this is negative. It is only bound by the "more" row, which exists only in
     * more-users mode.
     */
    fun howManyMoreUsers() : Int {
        return users.size - 3
    }
}
