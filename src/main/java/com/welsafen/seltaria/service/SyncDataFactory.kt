package com.welsafen.seltaria.service

import app.geo.Coordinates
import app.geo.Distance
import app.text.toDate
import com.welsafen.seltaria.api.SmartFolderResponse
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolderSyncData

/**
 * Always builds a Radius region from the response's point, never a Polygon. The smart folder is the
 * project folder; its upload folder gives the id and the upload path. lastUpdated is parsed from
 * the response text.
 */
internal fun toSyncData(response: SmartFolderResponse, userId: Long) = SmartFolderSyncData(
    id = response.uploadFolderId,
    name = response.name,
    userId = userId,
    projectId = response.smartFolderId,
    lastUpdated = response.lastUpdated.toDate(),
    location = Radius(
        center = Coordinates(response.latitude, response.longitude),
        length = Distance(response.radius)
    ),
    projectPath = response.smartFolderPath,
    uploadPath = response.uploadFolderPath
)
