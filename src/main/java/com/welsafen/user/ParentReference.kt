/*
 * Holds a parent's name and domain as a serializable value that compares and hashes on both fields
 * and prints as Parent(name=..., domain=...).
 */
package com.welsafen.user

import java.io.Serializable

data class ParentReference(val name: String, val domain: String) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentReference) return false

        if (name != other.name) return false
        if (domain != other.domain) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        // Both fields are mixed with a multiplier of 31, so references with equal fields always
        // get the same hash.
        result = 31 * result + domain.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("Parent(name=")
            append(name)
            append(", domain=")
            append(domain)
            append(')')
        }
    }
}
