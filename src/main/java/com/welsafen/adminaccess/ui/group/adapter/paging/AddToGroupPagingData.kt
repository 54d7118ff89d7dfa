/*
 * Holds one page of groups and the next key, null when paging ends.
 */
package com.welsafen.adminaccess.ui.group.adapter.paging

import adminaccess.model.Group2

data class AddToGroupPagingData(
    val nextKey: Int?,
    val groups: List<Group2>,
)
