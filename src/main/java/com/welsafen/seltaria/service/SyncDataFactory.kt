package com.welsafen.seltaria.service

import app.geo.Coordinates
import app.geo.Distance
import app.text.toDate
import com.welsafen.seltaria.api.SmartFolderResponse
import com.welsafen.seltaria.dao.Radius
import com.welsafen.seltaria.dao.SmartFolderSyncData

/**
 * Always builds a Radius region from the response's point, never a Polygon. time becomes syncDate;
 * lastUpdated is parsed from the response text.
 */
internal fun toSyncData(response: SmartFolderResponse, time: Long) = SmartFolderSyncData(
    uploadFolderId = response.uploadFolderId,
    uploadFolderPath = response.uploadFolderPath,
    smartFolderId = response.smartFolderId,
    smartFolderPath = response.smartFolderPath,
    region = Radius(
        center = Coordinates(response.latitude, response.longitude),
        length = Distance(response.radius)
    ),
    smartFolderName = response.name,
    syncDate = time,
    lastUpdated = response.lastUpdated.toDate()
)
