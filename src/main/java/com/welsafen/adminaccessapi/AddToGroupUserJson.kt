/*
 * Builds the {"id": id} JSON object that names one user being added to a group.
 */
package com.welsafen.adminaccessapi

import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

internal class AddToGroupUserJson(private val id: Long): (JsonObjectBuilder) -> Unit {
    override fun invoke(builder: JsonObjectBuilder) {
        builder.put("id", id)
    }

}
