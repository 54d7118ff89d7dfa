/*
 * Copies every SmartFolder property into a new SmartFolderDbModel, so any SmartFolder can be
 * passed to the Room DAO, including one already of that type.
 */
package com.welsafen.seltaria.dao.room

import com.welsafen.seltaria.dao.SmartFolder

fun SmartFolder.toRoomModel(): SmartFolderDbModel = SmartFolderDbModel(
    id = id,
    userId = userId,
    name = name,
    isLocal = isLocal,
    location = location,
    lastUpdated = lastUpdated,
    dismissCount = dismissCount ,
    altitude = altitude,
    lastUpload = lastUpload,
    projectId = projectId,
    projectPath = projectPath,
    uploadPath = uploadPath
)
