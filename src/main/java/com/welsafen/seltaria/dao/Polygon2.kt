/*
 * Parcels a region given as an ordered list of coordinates. writeToParcel stores the point count
 * and then each point. PolygonCreator reads the count back and then reads that many points, so
 * both sides must keep this order.
 */
package com.welsafen.seltaria.dao

import android.os.Parcel
import android.os.Parcelable
import app.geo.Coordinates

class Polygon2(val points: List<Coordinates>) : Region {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(points.size)
        for (p in points) out.writeParcelable(p, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Polygon2> = PolygonCreator()
    }

    class PolygonCreator : Parcelable.Creator<Polygon2> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Polygon2 {
            // A count of zero leaves the range 1..0 empty and gives an empty polygon. A count of 3
            // reads exactly three entries.
            val size = parcel.readInt()
            // Entries are read as stored; a null entry is kept as is.
            return Polygon2(ArrayList<Coordinates?>(size).apply {
                for (i in 1..size) {
                    add(parcel.readParcelable<Coordinates>(Polygon2::class.java.classLoader))
                }
            } as List<Coordinates>)
        }

        override fun newArray(size: Int): Array<Polygon2?> {
            return arrayOfNulls(size)
        }
    }
}
