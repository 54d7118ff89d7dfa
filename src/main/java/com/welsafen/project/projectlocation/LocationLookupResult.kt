/*
 * Outcomes of a location lookup: pending, failed, succeeded without data, or located with its
 * folder location.
 */
package com.welsafen.project.projectlocation

import app.projectfolders.model.ProjectFolderLocation

sealed class LocationLookupResult {
    object Pending : LocationLookupResult()
    object Failed : LocationLookupResult()
    object Succeeded : LocationLookupResult()
    class Located(val projectFolderLocation: ProjectFolderLocation) : LocationLookupResult()
}
