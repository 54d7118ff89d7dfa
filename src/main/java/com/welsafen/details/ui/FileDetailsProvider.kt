/*
 * Supplies the file variant of the standard details section: the file title, a file home-page
 * deeplink, last update with owner, and the parent folder as path.
 */
package com.welsafen.details.ui

import android.content.Context
import deeplink.Deeplinks
import app.details.DetailsItem
import app.details.DetailsSectionProperty
import app.details.PermissionLabels
import app.resource.StringRes
import java.util.Locale

class FileDetailsProvider(
    override val context: Context,
    override val currentDomainAddress: String,
    override val deepLinkCreator: Deeplinks,
    override val permissionLocalization: PermissionLabels,
) : DetailsSectionsProvider {

    override val sectionTitle: String
        get() = getString(StringRes.ffactions_filedetails)

    override fun getDirectLink(item: DetailsItem) =
        deepLinkCreator.createDeeplinkForFileHomePage(currentDomainAddress, item.cloudId.orEmpty())

    override fun getLastUpdateFormatted(item: DetailsItem) =
        getFormattedDateTime(item.serverTimestamp) + " · " + item.owner

    /**
     * Cuts off the file name, e.g. 'docs/report.pdf' gives 'Docs'; a path without '/' stays whole
     * and is only capitalized.
     */
    override fun getFormattedPath(item: DetailsItem) = item.path.orEmpty().substringBeforeLast("/").replaceFirstChar {
        if (it.isLowerCase()) {
            it.titlecase(Locale.getDefault())
        } else {
            it.toString()
        }
    }

    /**
     * The permission row is always dropped, and the direct link is dropped too when opened from
     * the universal preview.
     */
    override fun propertyFilter(property: DetailsSectionProperty, fromUniversalPreview: Boolean): Boolean =
        if (fromUniversalPreview && property.isCopyDirectLink) {
            false
        } else {
            property.titleResId != StringRes.your_permission
        }
}
