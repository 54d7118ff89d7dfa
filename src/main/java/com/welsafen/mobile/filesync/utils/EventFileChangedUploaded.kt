/*
 * Immutable value holding an eid and a cloudId, compared by value.
 */
package com.welsafen.mobile.filesync.utils

data class EventFileChangedUploaded(val eid: String, val cloudId: String)
