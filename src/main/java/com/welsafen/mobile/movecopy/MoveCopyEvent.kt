/*
 * A sealed, parcelable event whose one case reports a finished move or copy with a message and a
 * path.
 */
package com.welsafen.mobile.movecopy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class MoveCopyEvent : Parcelable {
    @Parcelize
    data class MoveCopyFinishedEvent(val message: String, val path: String)  : MoveCopyEvent()

    companion object {
        const val KEY = "MoveCopyEventKey"
    }
}
