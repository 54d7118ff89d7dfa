@file:JvmName("IntentExtensions")

package com.pspdfkit.utils

import android.content.Intent
import android.os.Parcelable
import com.pspdfkit.internal.AndroidVersionChecks

/**
 * Gets a Parcelable from an intent and casts to the provided type.
 */
fun <T> Intent.getSupportParcelableExtra(key: String, clazz: Class<T>): T? =
        when {
            // Before Android 13 the cast to T is erased, so a mismatched extra fails only at the
            // caller.
            AndroidVersionChecks.isTiramisuOrNewer() -> getParcelableExtra(key, clazz)
            else -> @Suppress("DEPRECATION", "UNCHECKED_CAST") (getParcelableExtra<Parcelable>(key) as T?)
        }
