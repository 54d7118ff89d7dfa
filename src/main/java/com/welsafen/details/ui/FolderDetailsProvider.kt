/*
 * Supplies the folder variant of the standard details section: the folder title, a folder
 * deeplink, last update as a date only, and the raw stored path.
 */
package com.welsafen.details.ui

import android.content.Context
import deeplink.Deeplinks
import app.details.DetailsItem
import app.details.DetailsSectionProperty
import app.details.PermissionLabels
import app.resource.StringRes

class FolderDetailsProvider(
    override val context: Context,
    override val currentDomainAddress: String,
    override val deepLinkCreator: Deeplinks,
    override val permissionLocalization: PermissionLabels,
) : DetailsSectionsProvider {

    override val sectionTitle: String
        get() = getString(StringRes.ffactions_folderdetails)

    override fun getDirectLink(item: DetailsItem) =
        deepLinkCreator.createDeeplinkForFolder(currentDomainAddress, item.cloudId.orEmpty())

    override fun getLastUpdateFormatted(item: DetailsItem) = getFormattedDateTime(item.serverTimestamp)

    override fun getFormattedPath(item: DetailsItem) = item.path.orEmpty()

    /**
     * Keeps every property except the direct link when opened from the universal preview, so
     * unlike files the permission row stays.
     */
    override fun propertyFilter(property: DetailsSectionProperty, fromUniversalPreview: Boolean) =
        fromUniversalPreview.not() || property.isCopyDirectLink.not()
}
