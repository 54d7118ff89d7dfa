/*
 * Builds per-user lookup table names from a user's domain and name: properties from the
 * constructor's user, provide methods from any user passed, with null falling back to empty
 * strings.
 */
package com.welsafen.mobile.persistance

import com.welsafen.user.User2
import app.text.empty

class UserTableNames(
    user: User2?
) {
    fun provideDirectoryTable(user: User2?): String =
        LookupTableNames.dirLookupTable(user?.domain ?: String.empty(), user?.name ?: String.empty())

    fun provideEccLookupTable(user: User2?): String =
        provideEccLookupTable(user?.name ?: String.empty(), user?.domain ?: String.empty())

    /**
     * Takes name first but passes domain first.
     */
    fun provideEccLookupTable(name: String, domain: String): String = LookupTableNames.filestoresLookupTable(domain, name)

    val directoryTable: String = LookupTableNames.dirLookupTable(user)

    val commentsTable: String = directoryTable + "_COMMENTS"

    val eccLookupTable: String = LookupTableNames.filestoresLookupTable(user)
}
