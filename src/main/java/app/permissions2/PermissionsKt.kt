/*
 * Returns false at the first permission that is not granted, and returns true when every
 * permission is granted or none are given.
 */
package app.permissions2

import android.content.Context
import android.content.pm.PackageManager

fun Context.hasPermissions(vararg permissions: String): Boolean {
    permissions.forEach {
        if (this.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED) return false
    }
    return true
}
