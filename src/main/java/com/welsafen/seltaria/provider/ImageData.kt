/*
 * Common parcelable shape for an image: content uri, name, timestamp and size.
 */
package com.welsafen.seltaria.provider

import android.net.Uri
import android.os.Parcelable

interface ImageData : Parcelable {
    val uri: Uri
    val name: String
    val timestamp: Long
    val size: Int
}
