/*
 * Distinguishes file and folder nodes, serialized as the lowercase strings "file" and "folder"
 * taken from the companion constants.
 */
package com.welsafen.listing.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welsafen.listing.model.NodeType")
enum class FolderType {
    @SerialName(JSON_TYPE_FILE) FILE,
    @SerialName(JSON_TYPE_FOLDER) FOLDER;

    companion object {
        const val JSON_TYPE_FILE = "file"
        const val JSON_TYPE_FOLDER = "folder"

    }
}
