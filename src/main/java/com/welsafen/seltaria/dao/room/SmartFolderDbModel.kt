package com.welsafen.seltaria.dao.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.welsafen.seltaria.dao.Region
import com.welsafen.seltaria.dao.SmartFolder
import java.util.Date

/**
 * Each defaultValue must match the default the migrations give the added column, or Room's schema
 * check fails when the database opens.
 */
@Entity(tableName = "smart_folder", primaryKeys = ["smart_folder_id", "uid"])
class SmartFolderDbModel constructor(
    @ColumnInfo(name = "smart_folder_id") override val id: String,
    @ColumnInfo(name = "uid") override val userId: Long,
    @ColumnInfo(name = "name") override val name: String,
    @ColumnInfo(name = "is_local") override val isLocal: Boolean,
    @ColumnInfo(name = "location") override val location : Region,
    @ColumnInfo(name = "last_updated") override val lastUpdated: Date,
    @ColumnInfo(name = "dismiss_count", defaultValue = "0") override var dismissCount: Int,
    @ColumnInfo(name = "altitude_structure", defaultValue = "") override val altitude: Pair<Double, Double>,
    @ColumnInfo(name = "last_upload", defaultValue = "0") override var lastUpload: Date,
    /* Folder -or- project properties */
    @ColumnInfo(name = "project") override val projectId: String?,
    @ColumnInfo(name = "folder_path", defaultValue = "") override val projectPath: String,
    @ColumnInfo(name = "path", defaultValue = "") override val uploadPath: String
) : SmartFolder {
    /**
     * Lists every column except altitude.
     */
    override fun toString(): String =
        "SmartFolderDbModel(id='$id', userId=$userId, name=$name, isLocal=$isLocal, location=$location, " +
            "lastUpdated=$lastUpdated, dismissCount=$dismissCount, lastUpload=$lastUpload, projectId=$projectId, " +
            "projectPath='$projectPath', uploadPath='$uploadPath')"
}
