/*
 * Requests fine, coarse and, below Android R, background location permissions in one batch, and
 * passes the result to the Mapbox PermissionsManager.
 */
package com.welsafen.uicomponents.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import com.mapbox.android.core.permissions.PermissionsManager

private const val REQUEST_CODE = 0
private const val GRANT_RESULT = 0

// If any of the requested permissions was granted, a single granted result is reported instead of the original array

fun PermissionsManager.onRequestAllLocationPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    // GRANT_RESULT matches PERMISSION_GRANTED (0), so results [-1, 0] (fine denied, coarse
    // granted) become [0] and the request is treated as granted.
    val modifiedGrantResults = if (grantResults.contains(GRANT_RESULT)) intArrayOf(GRANT_RESULT) else grantResults
    onRequestPermissionsResult(requestCode, permissions, modifiedGrantResults)
}

fun PermissionsManager.requestAllLocationPermissions(activity: Activity) {
    ActivityCompat.requestPermissions(activity, buildLocationPermissions(), REQUEST_CODE)
}

@SuppressLint("InlinedApi")
private fun buildLocationPermissions() = buildSet {
    add(Manifest.permission.ACCESS_FINE_LOCATION)
    add(Manifest.permission.ACCESS_COARSE_LOCATION)
    // Background location joins this batch only below Android R; InlinedApi is suppressed for this
    // constant.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
}.toTypedArray()
