/*
 * Exposes a client's identity, session flags and HTTP limits. The default getters forward to user
 * and httpConfiguration on every access, so implementers supply only the six abstract properties.
 */
package app.client

interface ClientSettings {
    val user: ClientUser
    val debug: Boolean
    val sessionId: String
    val disableProgressListeners: Boolean
    val userAgent: String
    val httpConfiguration: HttpConfiguration

    val id: Long
        get() = user.id
    val maxRetries: Int
        get() = httpConfiguration.maxRetries
    val retryDelayInMillis: Long
        get() = httpConfiguration.retryDelayInMillis
    val timeoutInMillis: Long
        get() = httpConfiguration.timeoutInMillis
    val name: String
        get() = user.name
    val workgroupId: String
        get() = user.workgroupId
    val domainUrl: String
        get() = user.domainUrl
    val accessToken: String
        get() = user.accessToken
    /**
     * Nullable because ClientUser allows a missing entitlement token.
     */
    val entitlementToken: String?
        get() = user.entitlementToken
}
