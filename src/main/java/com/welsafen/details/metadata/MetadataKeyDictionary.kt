/*
 * Describes one metadata key by its value type, label and priority; MetadataTranslator puts higher
 * priorities first.
 */
package com.welsafen.details.metadata

import app.text.empty
import com.google.gson.annotations.SerializedName

data class MetadataKeyDictionary(
    @SerializedName("type")
    val type: String = String.empty(),
    @SerializedName("displayName")
    val displayName: String = String.empty(),
    @SerializedName("priority")
    val priority: Int = -1
)
