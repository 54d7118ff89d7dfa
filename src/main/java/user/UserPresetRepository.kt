/*
 * Looks up user preferences: the current set, by domain and username, or the last preset.
 */
package user

import app.terms.model.UserPrefsFacade

interface UserPresetRepository {

    fun get(): UserPrefsFacade

    fun get(domain: String, username: String): UserPrefsFacade

    fun getLastUserPreset(): UserPrefsFacade
}
