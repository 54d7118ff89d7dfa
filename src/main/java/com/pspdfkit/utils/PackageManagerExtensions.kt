/*
 * Wraps three PackageManager lookups so they behave the same on every Android version. Each
 * function checks AndroidVersionChecks.isTiramisuOrNewer() and, if true, calls the overload that
 * takes a flags object; otherwise it calls the deprecated overload that takes plain int flags.
 */
@file:JvmName("PackageManagerExtensions")

package com.pspdfkit.utils

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Bundle
import com.pspdfkit.internal.AndroidVersionChecks

/**
 * Gets the metadata for package.
 */
fun PackageManager.getMetaData(packageName: String): Bundle? {
    return when {
        // GET_META_DATA is widened to Long for ApplicationInfoFlags; the result is null when the
        // package declares no meta-data.
        AndroidVersionChecks.isTiramisuOrNewer() -> getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())).metaData
        else -> @Suppress("DEPRECATION") getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
    }
}

/**
 * Gets the package info for a given package.
 */
fun PackageManager.getSupportPackageInfo(packageName: String, flags: Int): PackageInfo {
    return when {
        // The caller's int flags are widened to Long, so both branches pass the same flag bits.
        AndroidVersionChecks.isTiramisuOrNewer() -> getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
        else -> @Suppress("DEPRECATION") getPackageInfo(packageName, flags)
    }
}

/**
 * Gets the activities that can handle the given intent on this device.
 */
fun PackageManager.queryIntentActivities(fileIntent: Intent): MutableList<ResolveInfo> {
    return when {
        // Both branches pass flag value 0, so no extra resolve options are requested.
        AndroidVersionChecks.isTiramisuOrNewer() -> queryIntentActivities(fileIntent, PackageManager.ResolveInfoFlags.of(0))
        else -> @Suppress("DEPRECATION") queryIntentActivities(fileIntent, 0)
    }
}
