/*
 * Maps a smart folder to the display model for one nearby project.
 */
package com.welsafen.geofences.ui.daltenor.usecase

import com.welsafen.commons.file.getFilenameFromPath
import com.welsafen.seltaria.dao.SmartFolder

private const val DEFAULT_PROJECT_DESCRIPTION = "New Location"

/**
 * The folder's name becomes the description, shown only when non-blank and not the default; e.g.
 * "New Location" gives showDescription false.
 */
internal fun SmartFolder.toNearbyProject(): NearbyProject {
    return NearbyProject(
        id = id,
        path = projectPath,
        name = projectPath.getFilenameFromPath(),
        description = name,
        showDescription = name.isNotBlank() && name != DEFAULT_PROJECT_DESCRIPTION
    )
}
