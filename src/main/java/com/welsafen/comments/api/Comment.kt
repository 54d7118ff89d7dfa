package com.welsafen.comments.api

/**
 * The author and mentioned users share the User type that getUsers returns.
 */
data class Comment(
    val id: String,
    val author: User,
    val message: String,
    val timestamp: Long,
    val mentioned: Map<String, User>
)
