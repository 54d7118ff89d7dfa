/*
 * Holds a latitude/longitude pair in degrees that can be passed as a Parcel and printed as text at
 * a chosen precision.
 */
package app.geo

import android.os.Parcel
import android.os.Parcelable

data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    fun toString(fractionDigits: Int): String {
        // With 2 fraction digits, 52.5167 becomes "52.52". The default locale decides the decimal
        // separator.
        val latString = "%.${fractionDigits}f".format(latitude)
        val lonString = "%.${fractionDigits}f".format(longitude)

        return "$latString, $lonString"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = CoordinatesCreator()
    }

    class CoordinatesCreator : Parcelable.Creator<Coordinates> {
        /**
         * Arguments are evaluated left to right, so the first read gives latitude, matching the
         * order writeToParcel uses.
         */
        override fun createFromParcel(parcel: Parcel) = Coordinates(parcel.readDouble(), parcel.readDouble())
        override fun newArray(size: Int) = arrayOfNulls<Coordinates?>(size)
    }
}
