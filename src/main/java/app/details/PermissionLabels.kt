/*
 * Turns a permission string into a localized label through a fixed table of five entries, and
 * returns the input itself when no entry matches.
 */
package app.details

import app.resource.StringRes
import app.resources9.AppResources

class PermissionLabels {

    private val permissionMapping = mapOf(
        "Full" to StringRes.full,
        "Owner" to StringRes.owner,
        "Editor" to StringRes.editor,
        "Viewer" to StringRes.viewer,
        "Viewer Only" to StringRes.viewer_only,
    )

    /**
     * Matching is exact and case-sensitive, so "viewer" finds no entry and is returned unchanged.
     */
    fun getLocalizedPermission(permission: String): String = permissionMapping
        .filter { (originalPermission, _) -> originalPermission == permission }
        .map { AppResources.getString(it.value) }
        .firstOrNull() ?: permission
}
