/*
 * Room entity for one smart folder row, which can also be used as a SmartFolder through the
 * interface it implements. The location, altitude and both date columns are stored through the
 * converters in SeltaRiaRoom: location as type-tagged JSON, altitude as "a;b" text, and dates as
 * epoch milliseconds.
 */
package com.welsafen.seltaria.dao.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welsafen.seltaria.dao.Region
import com.welsafen.seltaria.dao.SmartFolder
import java.util.Date

/**
 * The key is the pair of id and userId, so the same folder id can exist once for each user without
 * the rows colliding.
 */
@Entity(primaryKeys = ["id", "userId"])
class SmartFolderDbModel constructor(
    @ColumnInfo(name = "id") override val id: String,
    @ColumnInfo(name = "userId") override val userId: Long,
    @ColumnInfo(name = "name") override val name: String,
    @ColumnInfo(name = "isLocal") override val isLocal: Boolean,
    @ColumnInfo(name = "location") override val location : Region,
    @ColumnInfo(name = "lastUpdated") override val lastUpdated: Date,
    @ColumnInfo(name = "dismissCount") override var dismissCount: Int,
    @ColumnInfo(name = "altitude") override val altitude: Pair<Double, Double>,
    @ColumnInfo(name = "lastUpload") override var lastUpload: Date,
    /* Folder -or- project properties */
    @ColumnInfo(name = "projectId") override val projectId: String?,
    @ColumnInfo(name = "projectPath") override val projectPath: String,
    @ColumnInfo(name = "uploadPath") override val uploadPath: String
) : SmartFolder {
    /**
     * Quotes id, projectPath and uploadPath, so empty values of those three can be told apart in
     * logs.
     */
    override fun toString(): String =
        "SmartFolderDbModel(id='$id', userId=$userId, name=$name, isLocal=$isLocal, location=$location, " +
            "lastUpdated=$lastUpdated, dismissCount=$dismissCount, lastUpload=$lastUpload, projectId=$projectId, " +
            "projectPath='$projectPath', uploadPath='$uploadPath')"
}
