/*
 * A serializable snapshot of sync counts and percentage, plus the remaining size in megabytes.
 */
package com.welsafen.commons.models.jaldanex

import java.io.Serializable

data class FileSyncProgress(val progress: Int, val filesSuccess: Int, val filesLeft: Int, val filesErrored: Int, val sizeLeft: Float): Serializable
