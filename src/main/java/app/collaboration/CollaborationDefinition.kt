/*
 * Describes one collaboration entry: ids, display texts, scope and permission sets, a priority,
 * and optional size and mobile limits.
 */
package app.collaboration

import collaboration.CollaborationIntegration

data class CollaborationDefinition(
    val id: String,
    val appId: String,
    val text: String,
    val name: String,
    val scope: Set<String>,
    val extensions: Set<String>?,
    val permissionLevels: Set<String>,
    val collaboration: String,
    val collaborationPriority: Int,
    val limitations: Limitations?,
    val availableOnMobile: AvailableOnMobile? = null
) {
    /**
     * Looks up by id, not appId, so id must be an identifier that
     * CollaborationIntegration.Util.valueById knows.
     */
    fun integration(): CollaborationIntegration {
        return CollaborationIntegration.Util.valueById(id)
    }
}
