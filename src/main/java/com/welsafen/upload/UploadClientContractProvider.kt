/*
 * Adapts the user manager to the upload client's user repository. Each lookup, by current user or
 * by id and workgroup, maps the found user into a fresh settings object; when no user is found it
 * yields null.
 */
package com.welsafen.upload

import app.client.ClientSettings
import app.client.ClientUser
import app.client.HttpConfiguration
import app.client.UserRepository
import com.welsafen.user.User
import com.welsafen.user.UserManager

class UploadClientContractProvider(
    private val manager: UserManager,
    private val hostnameProvider: (Long, String) -> String,
    private val tokenProvider: (Long, String) -> String,
    private val entitlementTokenProvider: () -> String,
    private val userAgentProvider: () -> String,
    private val sessionIdProvider: () -> String,
    private val debugProvider: () -> Boolean
) : UserRepository {
    /**
     * Each provider is called once when this object is built, so the settings keep the values from
     * that moment. Hostname and token are chosen by the user's id and workgroup.
     */
    private fun toClientContract(currentUser: User) = object : ClientSettings {
        override val debug: Boolean = debugProvider()
        override val disableProgressListeners: Boolean = true
        // 180 s per request, connect and read.
        override val httpConfiguration: HttpConfiguration = HttpConfiguration(
            timeoutInMillis = 180000
        )
        override val userAgent: String = userAgentProvider()
        override val sessionId: String = sessionIdProvider()
        override val user: ClientUser = ClientUser(
            currentUser.uid,
            currentUser.name,
            currentUser.workgroupId,
            hostnameProvider(currentUser.uid, currentUser.workgroupId),
            tokenProvider(currentUser.uid, currentUser.workgroupId),
            entitlementTokenProvider()
        )
    }

    /**
     * The mapping runs only on a found user, so a missing current user returns null without
     * calling any provider.
     */
    override suspend fun getCurrentUser() = manager.current()?.let(::toClientContract)
    override suspend fun getUserBy(id: Long, workgroupId: String) =
        manager.getById(id, workgroupId)?.let(::toClientContract)
}
