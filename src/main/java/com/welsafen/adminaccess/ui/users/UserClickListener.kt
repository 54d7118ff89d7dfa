/*
 * Callback contract whose three handlers each receive the User that was clicked.
 */
package com.welsafen.adminaccess.ui.users

import adminaccess.model.User

interface UserClickListener {
    fun onUserClicked(user: User)
    fun onUserLongClicked(user: User)
    fun onMoreMenuClicked(user: User)
}
