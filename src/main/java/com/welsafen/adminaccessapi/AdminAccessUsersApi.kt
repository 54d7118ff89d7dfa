/*
 * Wraps admin user-management REST endpoints on one shared Ktor client. Each suspend method builds
 * a single HTTP request, runs it on Dispatchers.IO through runCatchingWithContext, and returns the
 * outcome as a Result. Requests go under one of two base paths: a mobile path and a non-mobile
 * one. One call instead posts a form to a separate two-factor path. The bulk calls (delete, resend
 * invitation, unlock, update) wrap their users in a "resources" JSON array, and the class keeps no
 * state beyond the client.
 */
package com.welsafen.adminaccessapi

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.parameters
import io.ktor.http.path
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put
import adminaccess.model.Role
import adminaccess.model.User
import adminaccess.response.UsersResponse
import types.BindingRepresentations
import types.SortDirection
import types.AccountStatus as UserSortStatus
import types.UserType
import types.getRequestName
import app.core.ClientInfoHolder

class AdminAccessUsersApi {

    /**
     * Delegated to defaultHttpClient with the app's client info, so every method below shares this
     * one client and its configuration.
     */
    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)

    /**
     * Base path for most calls: add, name, role, delete, list, get, invitations, password reset
     * and update.
     */
    private val usersUrlPath = "/rest/public/mobile/1.0/users"

    /**
     * Non-mobile base path, used only by changeUserType and unlockUser.
     */
    private val urlPath = "/rest/public/1.0/users"

    suspend fun addUser(user: User): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            // Sends the whole User as JSON. The response body is not read here, whereas
            // changeUserRole, getUser, resendInvitationEmail and resetPassword call body() on
            // theirs.
            client.post {
                url { path(usersUrlPath) }
                setBody(user)
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun changeUserName(id: Long, newUserName: String): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.post {
                // Renaming is a POST to the user's name sub-resource rather than a PUT on the user
                // itself.
                url { path("$usersUrlPath/$id/name") }
                setBody(
                    buildJsonObject {
                        put("targetUsername", newUserName)
                    }
                )
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun changeUserRole(id: Long, newRole: Role): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.put {
                url { path("$usersUrlPath/$id") }
                setBody(
                    buildJsonObject {
                        // The role is serialized with the default Json instance, and the id is
                        // sent in both the path and the body.
                        put("role", Json.encodeToJsonElement(newRole))
                        put("userId", id)
                    }
                )
                contentType(ContentType.Application.Json)
            }.body<Unit>()
        }

    suspend fun changeUserType(
        id: Long,
        newUserType: String,
        isServiceAccountEnabled: Boolean?
    ): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.put {
                url { path("$urlPath/$id") }
                setBody(
                    buildJsonObject {
                        put("userId", id)
                        put("typeName", newUserType)
                        // When the flag is null the key is left out entirely rather than sent as
                        // false. For example, id 5 with type "X" produces
                        // {"userId":5,"typeName":"X"}.
                        isServiceAccountEnabled?.let { put("isServiceAccount", it) }
                    }
                )
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun deleteUser(users: List<User>): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            // This DELETE carries a JSON body and sends only each user's id. For users 3 and 7 the
            // body is {"resources":[{"id":3},{"id":7}]}, and an empty list sends an empty array.
            client.delete {
                url { path(usersUrlPath) }
                setBody(
                    buildJsonObject {
                        put(
                            "resources",
                            buildJsonArray {
                                users.forEach {
                                    addJsonObject {
                                        put("id", it.id)
                                    }
                                }
                            }
                        )
                    }
                )
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun getAllUsers(
        offset: Int,
        limit: Int,
        usersSortByCriteriaType: BindingRepresentations = BindingRepresentations.FIRSTNAME,
        searchQuery: String? = null,
        userType: UserType? = null,
        userSortStatus: UserSortStatus? = null,
        sortDirectionType: SortDirection = SortDirection.ASCENDING,
    ): Result<UsersResponse> =
        runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url { path(usersUrlPath) }
                // Offset and limit are always sent. The filters below are added only when they are
                // non-null.
                parameter("offset", offset)
                parameter("limit", limit)
                searchQuery?.let {
                    parameter("q", it)
                }
                userType?.let {
                    // The user type goes through toRequestName, while the status below is sent as
                    // its raw enum name.
                    parameter("userCriteria", it.toRequestName())
                }
                userSortStatus?.let {
                    parameter("userStatus", userSortStatus.name)
                }
                // Sorting is always sent. With the defaults this gives sortBy=FIRSTNAME and the
                // request name of ASCENDING.
                parameter("sortBy", usersSortByCriteriaType.name)
                parameter(
                    "sortDirection",
                    sortDirectionType.getRequestName()
                )
                // The JSON content type is set even though this GET has no body. getUser does the
                // same.
                contentType(ContentType.Application.Json)
            }.body<UsersResponse>()
        }

    suspend fun getUser(
        id: Long
    ): Result<User> =
        runCatchingWithContext(Dispatchers.IO) {
            client.get {
                // The response is deserialized straight into User, so a body that does not match
                // User ends up as a failed Result.
                url { path("$usersUrlPath/$id") }
                contentType(ContentType.Application.Json)
            }.body<User>()
        }

    suspend fun resendInvitation(users: List<User>): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.patch {
                // Bulk resend uses PATCH on a fixed resendInvite segment, with the same id-only
                // array as deleteUser.
                url { path("$usersUrlPath/resendInvite") }
                setBody(
                    buildJsonObject {
                        put(
                            "resources",
                            buildJsonArray {
                                users.forEach {
                                    addJsonObject {
                                        put("id", it.id)
                                    }
                                }
                            }
                        )
                    }
                )
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun resendInvitationEmail(user: User): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.put {
                url { path("$usersUrlPath/${user.id}/email/request") }
                // Resending a single invitation is a PUT on the user's email request resource,
                // marked by the resend=true query parameter.
                parameter("resend", true)
                contentType(ContentType.Application.Json)
            }.body<Unit>()
        }

    suspend fun resetLoginVerification(user: User): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            // submitForm sends a form-url-encoded POST to a fixed path outside both base paths, so
            // the user id is passed as a string form field rather than as JSON.
            client.submitForm(
                url = "/rest/public/mobile/TwoFactorAuthRestService/1.0/forceReenrollment",
                formParameters = parameters {
                    append("userId", user.id.toString())
                }
            )
        }

    suspend fun resetPassword(user: User): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.post {
                // A bodiless POST. The user's id in the path is the only input.
                url { path("$usersUrlPath/${user.id}/resetPassword") }
                contentType(ContentType.Application.Json)
            }.body<Unit>()
        }

    suspend fun unlockUser(users: List<User>): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.patch {
                // Unlock sits under the non-mobile path and sends only ids in the resources array.
                url { path(urlPath + "/unlock") }
                setBody(
                    buildJsonObject {
                        put(
                            "resources",
                            buildJsonArray {
                                users.forEach {
                                    addJsonObject {
                                        put("id", it.id)
                                    }
                                }
                            }
                        )
                    }
                )
                contentType(ContentType.Application.Json)
            }
        }

    suspend fun updateUsers(users: List<User>): Result<Unit> =
        runCatchingWithContext(Dispatchers.IO) {
            client.patch {
                url { path(usersUrlPath) }
                setBody(
                    buildJsonObject {
                        put(
                            "resources",
                            buildJsonArray {
                                users.forEach {
                                    // Unlike the other bulk calls, each user is serialized in
                                    // full, so every field of User reaches the server.
                                    add(Json.encodeToJsonElement(it))
                                }
                            }
                        )
                    }
                )
                contentType(ContentType.Application.Json)
            }
        }
}
