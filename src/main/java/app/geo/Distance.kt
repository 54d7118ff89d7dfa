/*
 * Stores a length in meters and reads it out in four units. It is ordered by length and written to
 * a Parcel as a single double.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable
import kotlin.math.sign

class Distance(private val meters: Double) : Parcelable, Comparable<Distance> {
    override fun describeContents(): Int {
        return 0
    }

    val toMeters: Double
        get() = meters

    val toKilometers: Double
        get() = meters / 1000

    val toFeet: Double
        get() = meters * 3.28084

    /**
     * One mile is 1609.344 meters, the same factor Number.miles uses, so 1.miles.toMiles is 1.0.
     */
    val toMiles: Double
        get() = meters / 1609.344

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(meters)
    }

    /**
     * Returns only -1, 0 or 1: the sign of the difference in meters.
     */
    override fun compareTo(other: Distance): Int = sign(meters - other.meters).toInt()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Distance> = DistanceCreator()
    }

    class DistanceCreator : Parcelable.Creator<Distance> {
        override fun createFromParcel(parcel: Parcel) = Distance(parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<Distance?>(size)
    }
}
