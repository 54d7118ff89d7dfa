/*
 * States the details screen renders: three data-free objects for loading, not found and no
 * connection, and ProjectLoaded carrying the texts and region displayed.
 */
package com.welsafen.project.smart

import com.welsafen.seltaria.dao.Region

sealed class ProjectDetailsState {

    object Loading : ProjectDetailsState()
    object NotFound : ProjectDetailsState()
    object NoInternet : ProjectDetailsState()
    class ProjectLoaded(
        val projectName: String,
        val projectPath: String,
        val uploadId: String,
        val uploadName: String,
        val uploadPath: String,
        val locationName: String,
        val place: Region,
    ) : ProjectDetailsState()
}
