/*
 * Holds one geocoding place entry that can travel through a Parcel. The fields are written in a
 * fixed order, with the geometry written as a Serializable, and CREATOR reads them back in that
 * same order to rebuild the entry.
 */
package com.welsafen.seltaria.ui.geocode

import android.os.Parcel
import android.os.Parcelable

import com.mapbox.geojson.Geometry

data class GeocodeModel(
    val placeName: String,
    val country: String,
    val query: String,
    val geometry: Geometry
) : Parcelable {

    /**
     * The query is ignored here, so one place found by two different queries counts as the same
     * place, unlike the data-class equals.
     */
    fun isSamePlace(other: GeocodeModel) = when {
        placeName != other.placeName -> false
        country != other.country -> false
        geometry != other.geometry -> false
        else -> true
    }

    override fun describeContents() = 0

    /**
     * This order must match createFromParcel: three strings, then the geometry.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placeName)
        out.writeString(country)
        out.writeString(query)
        out.writeSerializable(geometry)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeocodeModel> = object : Parcelable.Creator<GeocodeModel> {
            override fun createFromParcel(parcel: Parcel) =
                GeocodeModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Geometry
                )

            override fun newArray(size: Int) = arrayOfNulls<GeocodeModel>(size)
        }
    }
}
