/*
 * Looks up client settings by user id and workgroup, or for the current user.
 */
package app.client

interface UserRepository {
    suspend fun getUserBy(id: Long, workgroupId: String): ClientSettings?
    suspend fun getCurrentUser(): ClientSettings?
}
