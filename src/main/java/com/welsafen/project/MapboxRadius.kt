/*
 * Converts folder locations into Radius values and lets a static map preview draw a Radius by its
 * centre and length.
 */
package com.welsafen.project

import app.geo.meters
import app.projectfolders.model.ProjectFolderLocation
import com.welsafen.seltaria.dao.Radius
import com.welsafen.uicomponents.views.MapboxStaticPreview

suspend fun MapboxStaticPreview.setRadius(radius: Radius) {
    setRadius(radius.center, radius.length)
}

fun ProjectFolderLocation.toRadius() = Radius(coordinates, radius.meters)
