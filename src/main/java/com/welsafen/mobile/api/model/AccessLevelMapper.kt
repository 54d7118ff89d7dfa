/*
 * Maps a fetched FileEntry to a LinkAccessLevel; a null minAccessLevel gives NOONE for sensitive
 * entries and ANYONE otherwise.
 */
@file:JvmName("AccessLevelMapper")

package com.welsafen.mobile.api.model

import app.model.FileEntry

internal fun fromFetchedContents(fetchedContents: FileEntry): LinkAccessLevel {
    val minAccessLevel = fetchedContents.minAccessLevel
    return if (minAccessLevel == null){
        handleNullMinAccessLevel(fetchedContents.isSensitive)
    } else {
        try {
            // Matching ignores case, so "password" gives PASSWORD; any unrecognised name falls
            // back to ANYONE.
            LinkAccessLevel.valueOf(minAccessLevel.uppercase())
        } catch (e:Exception) {
            LinkAccessLevel.ANYONE
        }
    }
}
private fun handleNullMinAccessLevel(sensitive:Boolean): LinkAccessLevel {
    return when {
        sensitive -> LinkAccessLevel.NOONE
        else -> LinkAccessLevel.ANYONE
    }
}
