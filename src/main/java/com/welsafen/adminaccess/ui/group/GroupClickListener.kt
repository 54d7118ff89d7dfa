/*
 * Callback the adapter invokes when a group row or its switch is tapped.
 */
package com.welsafen.adminaccess.ui.group

import items.GroupItem

internal fun interface GroupClickListener {

    fun onGroupClicked(groupItem: GroupItem)
}
