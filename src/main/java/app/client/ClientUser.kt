/*
 * Holds one user's identity and tokens, which ClientSettings reads through.
 */
package app.client

data class ClientUser(
    val id: Long,
    val name: String,
    val workgroupId: String,
    val domainUrl: String,
    val accessToken: String,
    val entitlementToken: String?,
)
