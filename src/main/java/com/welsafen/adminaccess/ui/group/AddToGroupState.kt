/*
 * Four boolean flags that together describe what the group screen shows.
 */
package com.welsafen.adminaccess.ui.group

data class AddToGroupState(
    val swipeRefresh: Boolean,
    val empty: Boolean,
    val noInternet: Boolean,
    val groups: Boolean
)
