/*
 * Parcels a circular region as a centre coordinate and a distance, written and read back in that
 * order.
 */
package com.welsafen.seltaria.dao

import android.os.Parcel
import android.os.Parcelable
import app.geo.Coordinates
import app.geo.Distance

class Radius(val center: Coordinates, val length: Distance) : Region {

    /**
     * The centre must be written before the length because RadiusCreator reads the two values by
     * position in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(center, flags)
        out.writeParcelable(length, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true when either coordinate of the centre is NaN, so latitude NaN with longitude
     * 10.0 gives true. The length is not checked.
     */
    fun isNaN(): Boolean {
        return center.latitude.isNaN() || center.longitude.isNaN()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Radius> = RadiusCreator()
    }

    class RadiusCreator : Parcelable.Creator<Radius> {
        override fun createFromParcel(parcel: Parcel): Radius {
            return Radius(
                parcel.readParcelable(Radius::class.java.classLoader)!!,
                parcel.readParcelable(Radius::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Radius?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Radius(center=$center, length=$length)"
    }
}
