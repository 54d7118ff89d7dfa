package com.welsafen.user

import com.welsafen.core.http.ClientInfo

/**
 * An object capable of providing [ClientInfo] for each [User].
 */
class ClientResolver(private val clientInfo: (User?) -> ClientInfo) {
    /**
     * Allows resolver[user]; each call invokes the function again, with no caching.
     */
    operator fun get(user: User?): ClientInfo {
        return clientInfo(user)
    }
}
