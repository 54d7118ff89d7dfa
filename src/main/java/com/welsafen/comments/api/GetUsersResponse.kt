package com.welsafen.comments.api

import kotlinx.serialization.Serializable

/**
 * This is the body of getUsers, and each result decodes as User.
 */
@Serializable
data class GetUsersResponse(
    val results: List<User>
)
