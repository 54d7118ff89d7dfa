/*
 * Gson model of a create-template reply; the template type decides which id field is read.
 */
package com.welsafen.templates

import com.google.gson.annotations.SerializedName

data class TemplateResponse(
    val path: String,
    @SerializedName(value = "folder_id") val folderId: String?,
    @SerializedName(value = "group_id") val groupId: String?,
)
