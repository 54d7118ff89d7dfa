package com.welsafen.mobile.preview.shortcut.parser

import com.google.gson.annotations.SerializedName

/**
 * Model for shortcut file content
 */
data class ShortcutContent(
    @SerializedName("group_id")
    val groupId: String? = null,

    @SerializedName("folder_id")
    val folderId: String? = null,

    @SerializedName("workgroup_id")
    val workgroupId: String? = null,
)
