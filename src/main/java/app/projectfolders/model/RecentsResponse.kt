/*
 * Models a recents fetch as still loading or done with its list.
 */
package app.projectfolders.model

import kotlinx.serialization.Serializable

sealed class RecentsResponse {
    object Loading : RecentsResponse()

    @Serializable
    data class Success(val recentFiles: List<RecentModel>) : RecentsResponse()
}
