/*
 * Wraps the group administration REST endpoints: adding and removing users, paging through groups,
 * and fetching a group's members. Each method runs its request through runCatchingWithContext on
 * Dispatchers.IO and returns the Result that call produces. Membership changes build a JSON body
 * of {"id": …} objects with AddToGroupUserJson or DeleteFromGroupUserJson. The two reads decode
 * the response body into model types. Group listing uses the mobile path, and every other call
 * uses the non-mobile one.
 */
package com.welsafen.adminaccessapi

import com.welsafen.core.http.defaultHttpClient
import com.welsafen.core.http.runCatchingWithContext
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.putJsonArray
import adminaccess.model.Group2
import adminaccess.model.GroupMembers
import adminaccess.response.GroupsResponse
import types.SortDirection
import types.getRequestName
import app.core.ClientInfoHolder

class AdminAccessGroupsApi {
    /**
     * One client is shared by all four methods and is built from the client info held in
     * ClientInfoHolder.
     */
    private val client by defaultHttpClient(ClientInfoHolder.clientInfo)
    /**
     * This base path is used only by getAllGroups.
     */
    private val mobileGroupsUrl = "/rest/public/mobile/1.0/groups"
    /**
     * This is the base path for membership changes and member lookup; the group id is appended to
     * it as a path segment.
     */
    private val groupUrl = "/rest/public/1.0/groups"

    /**
     * Posts the ids as a resources array. For example, ids 5 and 7 give
     * {"resources":[{"id":5},{"id":7}]}, and an empty list still sends an empty array. The
     * response body is never read, so success yields Unit.
     */
    suspend fun addToGroup(usersIds: List<Long>, group: Group2): Result<Unit> {
        return runCatchingWithContext(Dispatchers.IO) {
            client.post {
                url.path("$groupUrl/${group.id}/users")
                setBody(buildJsonObject {
                    putJsonArray("resources"){
                        for (id in usersIds){
                            addJsonObject(AddToGroupUserJson(id))
                        }
                    }
                })
                contentType(ContentType.Application.Json)
            }
        }
    }

    /**
     * Uses the same body shape and users path as addToGroup but sends it with DELETE, so the
     * request body carries the users to remove.
     */
    suspend fun deleteFromGroup(usersIds: List<Long>, group: Group2): Result<Unit> {
        return runCatchingWithContext(Dispatchers.IO) {
            client.delete {
                url.path("$groupUrl/${group.id}/users")
                setBody(buildJsonObject {
                    putJsonArray("resources"){
                        for (id in usersIds){
                            addJsonObject(DeleteFromGroupUserJson(id))
                        }
                    }
                })
                contentType(ContentType.Application.Json)
            }
        }
    }

    /**
     * Fetches one page of groups, always sorted by name, with offset and limit passed through
     * unchanged. For example, offset 20 and limit 10 asks for the third page of ten.
     */
    suspend fun getAllGroups(offset: Int, limit: Int, sortDirectionType: SortDirection = SortDirection.ASCENDING, userId: String? = null): Result<GroupsResponse> {
        return runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url.path(mobileGroupsUrl)
                parameter("offset", offset)
                parameter("limit", limit)
                parameter("sortBy", "name")
                parameter("sortDirection", sortDirectionType.getRequestName())
                // userId is added only when it is non-null, so a null value leaves the parameter
                // out of the query entirely.
                userId?.let {
                    parameter("userId", it)
                }
                contentType(ContentType.Application.Json)
            }.body<GroupsResponse>()
        }
    }
    /**
     * Reads the groupswithmembers endpoint for this group's id and decodes the body as a list of
     * GroupMembers.
     */
    suspend fun getMembers(group: Group2): Result<ArrayList<GroupMembers>> {
        return runCatchingWithContext(Dispatchers.IO) {
            client.get {
                url.path("$groupUrl/groupswithmembers/${group.id}")
                contentType(ContentType.Application.Json)
            }.body<ArrayList<GroupMembers>>()
        }
    }

}
