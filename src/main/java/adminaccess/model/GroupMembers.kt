/*
 * Serializable group record listing member and owner ids.
 */
package adminaccess.model

import kotlinx.serialization.Serializable

/**
 * workgroupId lacks a default, so it must be supplied even when null.
 */
@Serializable
data class GroupMembers(
    val id: String,
    val name: String,
    val description: String? = null,
    val membersIds: List<Long>? = null,
    val ownersIds: List<Long>? = null,
    val type: GroupType,
    val workgroupId: String?,
    val createdBy: Long
)
