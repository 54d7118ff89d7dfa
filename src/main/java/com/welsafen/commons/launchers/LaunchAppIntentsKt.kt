/*
 * Wraps the app's own launcher intent in an immutable PendingIntent with request code 0. The
 * launcher intent may be null.
 */
package com.welsafen.commons.launchers

import android.app.PendingIntent
import android.content.Context

fun Context.createLaunchAppPendingIntent(): PendingIntent =
    PendingIntent.getActivity(
        this,
        0,
        packageManager.getLaunchIntentForPackage(packageName)
            ?.apply {
                addFlags(0)
            },
        PendingIntent.FLAG_IMMUTABLE,
    )
