/*
 * Holds one smart folder as received: a circle given by centre and radius, a text timestamp, and
 * folder ids and paths.
 */
package com.welsafen.seltaria.api

data class SmartFolderResponse(
    val name: String,
    val radius: Double,
    val latitude: Double,
    val longitude: Double,
    val lastUpdated: String,
    val smartFolderId: String,
    val smartFolderPath: String,
    val uploadFolderId: String,
    val uploadFolderPath: String
)
