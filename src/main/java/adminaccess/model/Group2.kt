/*
 * Holds one group record for kotlinx.serialization, written under a serial name rather than the
 * class name, with createdBy and owners typed as Owner through the User2 alias.
 */
package adminaccess.model

import adminaccess.model.Owner as User2
import types.ResourcePermissionsType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input may omit userCount (default 0) and resourcePermissions (default READ); description and
 * groupCreationSource have no defaults.
 */
@Serializable
@SerialName("com.welsafen.adminaccessapi.model.Group")
data class Group2(
    val id: String,
    val name: String,
    val description: String?,
    val type: GroupType,
    val createdBy: User2,
    val owners: List<User2>,
    val userCount: Int = 0,
    val resourcePermissions: ResourcePermissionsType = ResourcePermissionsType.READ,
    val groupCreationSource: GroupCreationSourceType?,
) {
    /**
     * Labels the output Group, not Group2, and lists every constructor property in declaration
     * order.
     */
    override fun toString(): String =
        "Group(id=" + id + ", name=" + name + ", description=" + description + ", type=" + type + ", createdBy=" +
            createdBy + ", owners=" + owners + ", userCount=" + userCount + ", resourcePermissions=" +
            resourcePermissions + ", groupCreationSource=" + groupCreationSource + ")"
}
