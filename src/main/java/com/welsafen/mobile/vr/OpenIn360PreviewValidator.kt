package com.welsafen.mobile.vr

import android.app.ActivityManager
import android.content.Context

/**
 * Whether this device can show the 360 preview: its renderer draws with OpenGL ES 2.0.
 */
class OpenIn360PreviewValidator {
    fun validateSystemRequirements(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return (activityManager?.deviceConfigurationInfo?.reqGlEsVersion ?: 0) >= 0x20000
    }
}
