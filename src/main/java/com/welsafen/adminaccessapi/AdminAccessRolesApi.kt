/*
 * Wraps the admin-access role endpoints for listing roles, fetching one role and assigning users
 * to a role. Each call runs through runCatchingWithContext on Dispatchers.IO and returns a Result.
 * All requests share one delegated HTTP client built from ClientInfoHolder.clientInfo.
 */
package com.welsafen.adminaccessapi

import app.core.ClientInfoHolder
import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import adminaccess.model.Role
import adminaccess.model.User
import adminaccess.response.ChangeUsersRoleResponse
import adminaccess.response.RolesResponse
import types.SortDirection as SortDirectionType
import types.getRequestName

class AdminAccessRolesApi {
    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)

    suspend fun changeRole(users: List<User>, role: Role): Result<ChangeUsersRoleResponse> {
        return runCatchingWithContext(Dispatchers.IO) {
            client.post {
                // The role id goes in the path and the users go in the body as id-only objects;
                // two users a and b give {"resources":[{"id":a},{"id":b}]}.
                url { path("$rolesUrlPath/${role.id}/users") }
                setBody(buildJsonObject {
                    put("resources", buildJsonArray {
                        users.forEach { user ->
                            addJsonObject {
                                put("id", user.id)
                            }
                        }
                    })
                })
                contentType(ContentType.Application.Json)
            }.body()
        }
    }

    /**
     * With the defaults, one call returns at most the first 1000 roles by name in ascending order.
     * Later pages need a higher offset, for example offset 1000.
     */
    suspend fun getAllRoles(
        offset: Int = 0,
        limit: Int = 1000,
        sortDirectionType: SortDirectionType = SortDirectionType.ASCENDING
    ): Result<RolesResponse> {

        return runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url {
                    path(rolesUrlPath)
                }
                parameter("offset", offset)
                parameter("limit", limit)
                parameter("sortBy", "name")
                // The sort enum is converted to its request name rather than sent as the enum
                // name.
                parameter("sortDirection", sortDirectionType.getRequestName())
                contentType(ContentType.Application.Json)

            }.body()
        }
    }

    suspend fun getRoleById(id: String): Result<Role?> {
        return runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url {
                    // This path is built inline and, unlike rolesUrlPath, has no mobile segment.
                    path("/rest/public/1.0/roles/$id")
                }
                contentType(ContentType.Application.Json)
            }.body<Role?>()
        }
    }

    private val rolesUrlPath = "/rest/public/mobile/1.0/roles"
}
