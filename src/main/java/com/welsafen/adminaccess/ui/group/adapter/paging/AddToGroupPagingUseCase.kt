/*
 * Fetches one page of groups from AdminAccessGroupsApi by start index and derives the start index
 * of the following page.
 */
package com.welsafen.adminaccess.ui.group.adapter.paging

import com.welsafen.adminaccessapi.AdminAccessGroupsApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddToGroupPagingUseCase : KoinComponent {

    private val groupsApi: AdminAccessGroupsApi by inject()

    suspend fun fetchGroupPagingData(key: Int?, loadSize: Int): AddToGroupPagingData? {
        // A null key starts at index 0; for example, key 30 with 30 groups returned gives next key
        // 60.
        val startIndex = key ?: 0
        val response = groupsApi.getAllGroups(startIndex, loadSize).getOrNull()
        // A failed call or a missing group list returns null.
        val groups = response?.groups ?: return null
        // An empty page ends paging; otherwise the next page starts after the loaded groups.
        return AddToGroupPagingData(
            nextKey = if (groups.isNotEmpty()) startIndex + groups.size else null,
            groups = groups,
        )
    }
}
