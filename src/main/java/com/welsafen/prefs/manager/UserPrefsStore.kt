/*
 * Offers per-user preference operations as default methods. Each one turns the User into a storage
 * name with storageName() and hands the call to dataStoreHolder, so an implementer only supplies
 * that holder.
 */
package com.welsafen.prefs.manager

import com.welsafen.prefs.core.UserPrefType
import com.welsafen.user.User
import kotlinx.coroutines.flow.Flow

public interface UserPrefsStore {

    public val dataStoreHolder: DataStoreHolder

    /**
     * Passes only the storage name and no preference type, so it acts on the user's whole storage.
     */
    public suspend fun clear(user: User) {
        dataStoreHolder.clear(user.storageName())
    }

    /**
     * Hands function to the holder unchanged; how it is applied to the stored value is decided
     * there.
     */
    public suspend fun <T> edit(user: User, type: UserPrefType<T>, function: (T) -> T) {
        dataStoreHolder.edit(user.storageName(), type, function)
    }

    public suspend fun <T> get(user: User, type: UserPrefType<T>): T {
        return dataStoreHolder.get(user.storageName(), type)
    }

    /**
     * Not suspending, unlike the other methods, because it only returns a Flow for the caller to
     * collect.
     */
    public fun <T> getFlow(user: User, prefType: UserPrefType<T>): Flow<T> {
        return dataStoreHolder.getFlow(user.storageName(), prefType)

    }

    public suspend fun <T> isSet(user: User, type: UserPrefType<T>): Boolean {
        return dataStoreHolder.isSet(user.storageName(), type)
    }

    public suspend fun <T> remove(user: User, type: UserPrefType<T>) {
        dataStoreHolder.remove(user.storageName(), type)
    }

    public suspend fun <T> set(user: User, type: UserPrefType<T>, value: T) {
        dataStoreHolder.set(user.storageName(), type, value)
    }
}
