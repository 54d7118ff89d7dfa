/*
 * Carries an upload request for one folder across Android parcels: the target path, the file URIs
 * and a review flag. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in that same order.
 */
package com.welsafen.seltaria.ui.main.suggestions

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SuggestionUploadEvent(
    val folderId: String,
    val uploadPath: String,
    val files: List<Uri>,
    val withReview: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(folderId)
        writeString(uploadPath)
        // The count goes first so the reader knows how many URIs to read. An empty list writes 0
        // and reads back no entries.
        writeInt(files.size)
        files.forEach { writeParcelable(it, flags) }
        // The boolean is stored as an int, 1 for true and 0 for false. On reading, any nonzero
        // value becomes true.
        writeInt(if (withReview) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SuggestionUploadEvent> {
        override fun createFromParcel(parcel: Parcel): SuggestionUploadEvent {
            return SuggestionUploadEvent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Uri?>(count).apply {
                        repeat(count) {
                            add(parcel.readParcelable(SuggestionUploadEvent::class.java.classLoader))
                        }
                    }
                } as List<Uri>,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SuggestionUploadEvent?> {
            return arrayOfNulls(size)
        }
    }
}
