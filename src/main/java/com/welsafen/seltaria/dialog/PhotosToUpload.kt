/*
 * Pairs a smart folder with the list of image data belonging to it.
 */
package com.welsafen.seltaria.dialog

import com.welsafen.seltaria.dao.SmartFolder
import com.welsafen.seltaria.provider.ImageData

data class PhotosToUpload(
        val photos: List<ImageData>,
        val folder: SmartFolder
)
