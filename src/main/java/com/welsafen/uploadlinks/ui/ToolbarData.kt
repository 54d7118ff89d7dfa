/*
 * Holds toolbar resource IDs; color defaults to a drawable resource rather than a color value.
 */
package com.welsafen.uploadlinks.ui

import resources.DrawableResources
import app.resources4.StringResources

data class ToolbarData(
    val color: Int = DrawableResources.close_icon,

    val title: Int = StringResources.upload_links_title,
)
