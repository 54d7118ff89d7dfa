/*
 * Holds one process-wide ClientInfo in an atomic reference; init must run before clientInfo is
 * read, or the getter throws IllegalStateException.
 */
package app.core

import com.welsafen.core.http.ClientInfo
import kotlinx.atomicfu.atomic

object ClientInfoHolder {
    private val clientInfoRef = atomic<ClientInfo?>(null)

    val clientInfo: ClientInfo
        get() = checkNotNull(clientInfoRef.value) { "Multiplatform Core was not initialised" }

    fun init(clientInfoProvider: ClientInfo) {
        clientInfoRef.value = clientInfoProvider
    }
}
