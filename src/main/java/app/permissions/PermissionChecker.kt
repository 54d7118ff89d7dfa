/*
 * Builds the list of runtime permissions that a caller must hold, and reports whether every one of
 * them is granted through a check function the caller supplies. The camera permission is always in
 * the list. Coarse and fine location are added only when the Koin-provided LocationInfoPolicy says
 * location information should be added. The list is rebuilt and the policy re-read on each access.
 */
package app.permissions

import android.Manifest
import android.content.Context
import location.LocationInfoPolicy
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PermissionChecker(
    private val context: Context
) : KoinComponent {

    val permissions: Array<out String>
        get() = arrayListOf<String>().apply {
            add(Manifest.permission.CAMERA)

            val locationInfoPolicy = get<LocationInfoPolicy>()
            if (locationInfoPolicy.shouldAddLocationInformation()) {
                add(Manifest.permission.ACCESS_COARSE_LOCATION)
                add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }.toTypedArray()

    fun isPermissionGranted(checker: (context: Context, permission: String) -> Boolean): Boolean {
        // firstOrNull picks out the first false result; when there is none, null falls back to
        // true. So an all-granted list gives true, and map runs the check on every permission
        // before that.
        return permissions.map { checker(context, it) }.firstOrNull { !it } ?: true
    }
}
