/*
 * Forwards storage, multi-user and admin queries for a Context to three functions supplied at
 * creation; the storage and multi-user calls suspend, so they need a coroutine.
 */
package app.resources5

import android.content.Context

/**
 * The constructor is private, so Factory.create is the only way to build an instance.
 */
class AccountInfoProvider private constructor(
    private val onStorageInfo: suspend (Context) -> String,
    private val onHasMoreThanOneUser: suspend (Context) -> Boolean,
    private val onIsAdminUser: (Context) -> Boolean
) {
    suspend fun getStorageInfo(context: Context) = onStorageInfo(context)

    suspend fun hasMoreThanOneUser(context: Context) = onHasMoreThanOneUser(context)

    fun isAdminUser(context: Context) = onIsAdminUser(context)

    companion object Factory {
        // The lambdas pass through unchanged, so their threading and failures come straight from
        // the caller's code.
        fun create(
            onStorageInfo: suspend (Context) -> String,
            onHasMoreThanOneUser: suspend (Context) -> Boolean,
            onIsAdminUser: (Context) -> Boolean
        ) = AccountInfoProvider(onStorageInfo, onHasMoreThanOneUser, onIsAdminUser)
    }
}
