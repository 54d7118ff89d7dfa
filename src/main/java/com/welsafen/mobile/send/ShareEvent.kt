/*
 * Sharing events that travel as Parcelables under KEY. The sealed base lets receivers handle each
 * event type in one exhaustive when.
 */
package com.welsafen.mobile.send

import android.os.Parcel
import android.os.Parcelable

sealed class ShareEvent : Parcelable {
    companion object {
        const val KEY = "ShareEventKey"
    }

    data class LinkSharedEvent(val message: String): ShareEvent() {
        override fun describeContents(): Int { return 0 }

        override fun writeToParcel(out: Parcel, flags: Int) { out.writeString(message) }
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<LinkSharedEvent> =  LinkSharedEventCreator()
        }

        class LinkSharedEventCreator : Parcelable.Creator<LinkSharedEvent> {
            /**
             * Reads back the single string that writeToParcel wrote. If fields are added, the
             * reads must follow the order of the writes.
             */
            override fun createFromParcel(parcel: Parcel): LinkSharedEvent {
                return LinkSharedEvent(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LinkSharedEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
