/*
 * Describes a user by id, name, domain and workgroup, with an optional last-used time and a parent
 * given as name@domain text. Equality and hashing use only uid, name, domain and workgroupId, so
 * two users that differ only in lastUsed or parentUser compare equal. Helper methods derive a
 * parent reference, a storage key and a name@domain identifier from these fields.
 */
package com.welsafen.user

import annotations.ApiAnnotation
import java.io.Serializable

// Kotlin code names this class User, Java code User2.
typealias User = User2

data class User2 @JvmOverloads constructor(val uid: Long, val name: String, val domain: String, val workgroupId: String, val lastUsed: Long = 0, val parentUser: String? = null) : Serializable {
    companion object Factory {
        @JvmStatic
        @ApiAnnotation
        fun temp(): User {
            return tempUser
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This is an exact runtime-class check rather than an is test, so null or any other class
        // returns false.
        if (javaClass != other?.javaClass) return false

        other as User

        if (uid != other.uid) return false
        if (name != other.name) return false
        if (domain != other.domain) return false
        if (workgroupId != other.workgroupId) return false

        return true
    }

    fun fullDomainAddress(): String {
        // Any domain containing ".com" anywhere is kept as is; otherwise "acme" becomes
        // "acme.welsafen.com".
        return if (domain.contains(".com")) domain else domain + ".welsafen.com"
    }

    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + workgroupId.hashCode()
        return result
    }

    fun parent(): ParentReference? {
        // The text is split on every @, so "bob@acme" gives Parent(bob, acme), text without @
        // gives null, and any parts after the second are ignored.
        return parentUser?.split("@")?.let { split ->
            if(split.size>=2)ParentReference(split.get(0),split.get(1)) else null
        }
    }

    fun storageName(): String {
        // For example, workgroup "wg1" and uid 42 give "wg1:42".
        return workgroupId + ":" + uid
    }

    override fun toString(): String {
        return buildString {
            append("User(uid=")
            append(uid)
            append(", name=")
            append(name)
            append(", domain=")
            append(domain)
            append(", workgroupId=")
            append(workgroupId)
            append(", lastUsed=")
            append(lastUsed)
            append(", parentUser=")
            append(parentUser)
            append(')')
        }
    }

    fun toStringId(): String {
        return name + "@" + domain
    }
}
