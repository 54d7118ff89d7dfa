package com.welsafen.adminaccess

import items.UserItem
import adminaccess.model.User as User3

class UserSelectionMappingLambda(
    private val viewModel: AdminAccessViewModel
) : suspend (User3) -> UserItem {
    // The selection flag is only set while selection mode is active.
    override suspend operator fun invoke(
        user: User3
    ): UserItem = UserItem(
        selected = if (viewModel.selectionMode.value) {
            // Users are matched by id, not object equality, with one scan of the selected users
            // per item.
            viewModel.selectedUsers.value.any { it.id == user.id }
        } else {
            null
        },
        contentItem = user
    )
}
