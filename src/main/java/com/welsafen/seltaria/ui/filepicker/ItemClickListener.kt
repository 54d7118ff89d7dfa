/*
 * Callback the file list adapter invokes when delete is chosen for a row.
 */
package com.welsafen.seltaria.ui.filepicker

import com.welsafen.seltaria.provider.ImageData

interface ItemClickListener {
    fun onItemClicked(imageData: ImageData)
}
