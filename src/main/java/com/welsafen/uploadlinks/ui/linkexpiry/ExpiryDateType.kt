/*
 * Lists the four expiry choices a link can take, each with a string id and a string-resource
 * title, and makes them Parcelable by writing the constant's name and reading it back with
 * valueOf.
 */
package com.welsafen.uploadlinks.ui.linkexpiry

import android.os.Parcel
import android.os.Parcelable
import app.resources4.StringResources

enum class ExpiryDateType(val id: String, val title: Int) : Parcelable {
    MONTH("1", StringResources.upload_links_expiry_one_month),
    WEEK("2", StringResources.upload_links_expiry_one_week),
    TWO_WEEKS("3", StringResources.upload_links_expiry_two_weeks),
    ON_DATE("4", StringResources.upload_links_expiry_on_date);

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ExpiryDateType> {
        /**
         * Throws if the parcel holds null or a string that is not a constant's name.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ExpiryDateType>(size)
    }
}
