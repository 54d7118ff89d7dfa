package com.welsafen.comments.api

/**
 * The author and mentioned users share the User3 type that getUsers returns.
 */
data class Comment(
    val id: String,
    val author: User3,
    val message: String,
    val timestamp: Long,
    val mentioned: Map<String, User3>
)
