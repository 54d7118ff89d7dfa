/*
 * Holds a user's display profile as a serializable value: name, optional email, domain, avatar URL
 * and branding. Equality compares all five fields, hashing folds them in the same order, and
 * toString prints each one.
 */
package com.welsafen.user

import java.io.Serializable

data class UserData(val name: String, val email: String?, val domain: String, val avatarUrl: String, val branding: String) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserData) return false

        if (name != other.name) return false
        if (email != other.email) return false
        if (domain != other.domain) return false
        if (avatarUrl != other.avatarUrl) return false
        if (branding != other.branding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // A null email adds 0 instead of calling hashCode, so a missing email never throws here.
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + domain.hashCode()
        result = 31 * result + avatarUrl.hashCode()
        result = 31 * result + branding.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("UserData(name=")
            append(name)
            append(", email=")
            // A null email prints as the text null.
            append(email)
            append(", domain=")
            append(domain)
            append(", avatarUrl=")
            append(avatarUrl)
            append(", branding=")
            append(branding)
            append(')')
        }
    }
}
