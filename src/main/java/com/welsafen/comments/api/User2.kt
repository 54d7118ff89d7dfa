/*
 * Exposes a user's id, names, email and optional avatar URL, deriving default initials from
 * fullName.
 */
package com.welsafen.comments.api

import app.util2.AvatarLabels

interface User2 {
    val id: Long

    val fullName: String

    val lastName: String?

    val userName: String

    val email: String

    val avatarUrl: String?

    fun getInitials(): String = AvatarLabels.getUserInitials(fullName)
}
