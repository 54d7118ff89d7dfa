/*
 * Turns any exception into a readable geofence status string; a non-ApiException falls back to the
 * generic CommonStatusCodes.ERROR code.
 */
package com.welsafen.geofencesservice.google

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.GeofenceStatusCodes

fun Exception.parseToGeofenceStatusCode(): String =
    GeofenceStatusCodes.getStatusCodeString((this as? ApiException)?.statusCode
        ?: CommonStatusCodes.ERROR)
