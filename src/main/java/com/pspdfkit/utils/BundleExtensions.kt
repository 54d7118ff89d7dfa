@file:JvmName("BundleExtensions")

package com.pspdfkit.utils

import android.os.Bundle
import android.os.Parcelable
import com.pspdfkit.internal.AndroidVersionChecks

/**
 * Gets a Parcelable and casts to the provided type.
 */
fun <T> Bundle.getSupportParcelable(key: String, clazz: Class<T>): T? =
        when {
            // Android 13 and newer check the stored value against clazz. Older releases cast to an
            // erased T, so a mismatched type fails only where the caller uses it.
            AndroidVersionChecks.isTiramisuOrNewer() -> getParcelable(key, clazz)
            else -> @Suppress("DEPRECATION", "UNCHECKED_CAST") (getParcelable<Parcelable>(key) as T?)
        }

/**
 * Gets a Parcelable ArrayList and casts to the provided type.
 */
fun <T : Parcelable> Bundle.getSupportParcelableArrayList(key: String, clazz: Class<T>) =
        when {
            // Both branches return null when the key is absent.
            AndroidVersionChecks.isTiramisuOrNewer() -> getParcelableArrayList(key, clazz)
            else -> @Suppress("DEPRECATION") getParcelableArrayList<T>(key)
        }
