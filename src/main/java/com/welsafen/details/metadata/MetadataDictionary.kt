/*
 * Gson-mapped dictionary section that holds its name, its display label, and each key's type,
 * label and priority.
 */
package com.welsafen.details.metadata

import app.text.empty
import com.google.gson.annotations.SerializedName

data class MetadataDictionary(
    @SerializedName("name")
    val name: String = String.empty(),
    @SerializedName("displayName")
    val displayName: String = String.empty(),
    @SerializedName("keys")
    val keys: Map<String, MetadataKeyDictionary> = emptyMap()
)
