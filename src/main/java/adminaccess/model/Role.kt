/*
 * Holds one role's id, name, capability flags, user count, resource permission level and domain
 * offline sync setting as an immutable value. It can be encoded with kotlinx serialization and
 * also passed wherever java.io.Serializable is required.
 */
package adminaccess.model

import types.ResourcePermissionsType
import kotlinx.serialization.Serializable
import app.text.empty

/**
 * Every field has a default, so a Role built with no arguments has all flags false and a zero user
 * count, with READ as its only permission. resourcePermissions is nullable, so it can still be set
 * to null explicitly.
 */
@Serializable
data class Role(
    val id: String = empty(),
    val name: String = empty(),

    val canManagePowerUsers: Boolean = false,
    val canManageStandardUsers: Boolean = false,
    val canManageGroups: Boolean = false,
    val canManageBilling: Boolean = false,
    val canManageAccountConf: Boolean = false,

    val canAccessReports: Boolean = false,
    val canRunReportsWithAllFiles: Boolean = false,

    val canManagePersonalDev: Boolean = false,
    val canManageStorageDev: Boolean = false,
    val canViewTrash: Boolean = false,
    val canCreateTopFolders: Boolean = false,
    val canUseOfflineSync: Boolean = false,

    val canManageMetadataSettings: Boolean = false,
    val canManageQualityDocs: Boolean = false,
    val canManageEtmf: Boolean = false,
    val canManageLinks: Boolean = false,
    val canManageProjects: Boolean = false,
    val canManageDocumentRooms: Boolean = false,
    val canManageWorkflowTemplates: Boolean = false,

    val canAccessGxpPortal: Boolean = false,

    val userCount: Int = 0,
    val resourcePermissions: ResourcePermissionsType? = ResourcePermissionsType.READ,
    val isOfflineSyncEnabledOnDomain: Boolean = false,
) : java.io.Serializable
