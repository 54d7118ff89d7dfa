/*
 * Pairs a directory listing with a flag saying more children exist.
 */
package com.welsafen.mobile.api.services

import com.welsafen.mobile.model.DirListing

data class DirectoryData(val directory: DirListing, val hasMoreChilds: Boolean)
