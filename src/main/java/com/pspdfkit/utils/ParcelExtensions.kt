@file:JvmName("ParcelExtensions")

package com.pspdfkit.utils

import android.os.Parcel
import android.os.Parcelable
import com.pspdfkit.internal.AndroidVersionChecks

/**
 * Reads a list of specific types.
 *
 * @param list to fill with data.
 * @param clazz of type [T].
 * @return list of type T.
 */
fun <T : Parcelable> Parcel.readSupportList(list: List<T>, clazz: Class<T>): List<T> =
    when {
        AndroidVersionChecks.isTiramisuOrNewer() -> readParcelableList(list, clazz.classLoader, clazz)
        // Android 10 to 12 offer readParcelableList without the class argument.
        AndroidVersionChecks.isQOrNewer() -> {
            @Suppress("DEPRECATION")
            readParcelableList(list, clazz.classLoader)
        }
        else -> {
            // Before Android 10 only readList exists. It fills the passed list in place.
            @Suppress("DEPRECATION")
            readList(list, clazz.classLoader)
            // Returned so that every branch yields the filled list.
            list
        }
    }

/**
 * Extracts parcelable.
 *
 * @param classLoader loader used to extract parcelable
 * @param clazz class type of the parcelable.
 * @return parcelable.
 */
fun <T : Parcelable> Parcel.readSupportParcelable(classLoader: ClassLoader?, clazz: Class<T>): T? {
    return when {
        // Only the Android 13 overload checks the read value against clazz.
        AndroidVersionChecks.isTiramisuOrNewer() -> readParcelable(classLoader, clazz)
        else -> {
            @Suppress("DEPRECATION")
            readParcelable(classLoader)
        }
    }
}
