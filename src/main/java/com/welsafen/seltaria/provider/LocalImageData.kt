/*
 * Concrete ImageData filled from MediaStore cursor rows; @Parcelize generates its Parcel code.
 */
package com.welsafen.seltaria.provider

import android.net.Uri
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocalImageData(
    override val uri: Uri,
    override val name: String,
    override val timestamp: Long,
    override val size: Int,
) : ImageData
