/*
 * Four independent flags; nothing here keeps them mutually exclusive.
 */
package com.welsafen.adminaccess.ui.users

data class UsersLayoutState(
    val swipeRefresh: Boolean,
    val empty: Boolean,
    val noInternet: Boolean,
    val users: Boolean
)
