/*
 * Holds one account's user, name, contact, avatar and domain values, with sync progress as the
 * only mutable field.
 */
package com.welsafen.mobile.sidenav

import account.SyncProgress

import com.welsafen.user.User2

import user.HtmlDomainDecoder

/**
 * JvmOverloads gives Java callers constructors that omit progress, or both progress and
 * parentUser, using their null defaults.
 */
data class UserInfoData @JvmOverloads constructor(
    val user: User2,
    val fullName: String?,
    val email: String?,
    val avatarPath: String?,
    val username: String,
    val domain: String,
    val domainDisplayName: String,
    var progress: SyncProgress? = null,
    val parentUser: String? = null
) {
    fun decodedDomainDisplayName(): String {
        // A new decoder runs on every call and the result is not cached.
        return HtmlDomainDecoder().decodedDomainDisplayName(domainDisplayName)
    }
}
