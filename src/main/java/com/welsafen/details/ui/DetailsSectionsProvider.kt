/*
 * Defines how the standard details section is assembled, leaving the title, direct link,
 * last-update text, path and filtering to each implementation. provideDetailsSection builds a
 * fixed list of properties and adds the direct link for users who are not viewer-only. It then
 * lets propertyFilter drop entries, so a property must be built here and also accepted by the
 * filter to reach the view.
 */
package com.welsafen.details.ui

import android.content.Context
import app.datetime.DateFormatter
import deeplink.Deeplinks
import app.details.DetailsItem
import app.details.DetailsSection
import app.details.DetailsSectionProperty
import app.details.PermissionLabels
import app.details.PropertyAction
import com.welsafen.mobile.R
import app.resource.StringRes
import app.text.empty
import java.util.Locale

interface DetailsSectionsProvider {
    val currentDomainAddress: String
    val deepLinkCreator: Deeplinks
    val permissionLocalization: PermissionLabels
    val context: Context

    val sectionTitle: String
    fun getDirectLink(item: DetailsItem): String
    /**
     * Shared by both implementations to format serverTimestamp for the last-update property.
     */
    fun getFormattedDateTime(timestamp: Long) = DateFormatter.formatWithTime(timestamp)
    fun getLastUpdateFormatted(item: DetailsItem): String
    fun getString(stringId: Int) = context.getString(stringId)
    fun getFormattedPath(item: DetailsItem): String

    /**
     * The title is lowercased and then only its first character is title-cased, so 'FILE DETAILS'
     * becomes 'File details'.
     */
    fun provideDetailsSection(item: DetailsItem, fromUniversalPreview: Boolean) = DetailsSection(
        title = sectionTitle.lowercase().replaceFirstChar { char ->
            if (char.isLowerCase()) {
                char.titlecase(Locale.getDefault())
            } else {
                char.toString()
            }
        },
        properties = listOf(
            DetailsSectionProperty(
                titleResId = StringRes.last_update,
                value = getLastUpdateFormatted(item),
                description = String.empty(),
                actionIcon = -1,
                action = PropertyAction.LACK
            ),
            DetailsSectionProperty(
                titleResId = StringRes.your_permission,
                value = permissionLocalization.getLocalizedPermission(item.permission.orEmpty()),
                description = String.empty(),
                actionIcon = -1,
                action = PropertyAction.LACK
            ),
            DetailsSectionProperty(
                titleResId = StringRes.path,
                value = getFormattedPath(item),
                description = String.empty(),
                actionIcon = R.drawable.ic_go_to,
                action = PropertyAction.GO_TO
            ),
        ).let { allValues ->
            allValues.toMutableList().apply {
                // Viewer-only users never get the direct-link property, whatever the filter
                // returns; when added it comes last, after last update, permission and path.
                if (item.isViewerOnlyPermission.not()) {
                    add(
                        DetailsSectionProperty(
                            titleResId = StringRes.direct_link,
                            value = getDirectLink(item),
                            description = getString(StringRes.folder_details_copy_link_info),
                            actionIcon = R.drawable.ic_copy,
                            action = PropertyAction.COPY_DIRECT_LINK
                        )
                    )
                }
            }.filter { property ->
                propertyFilter(property, fromUniversalPreview)
            }.toList()
        }
    )

    /**
     * Returns true to keep a property; it runs after the direct link is added, so it can remove
     * that one too.
     */
    fun propertyFilter(property: DetailsSectionProperty, fromUniversalPreview: Boolean): Boolean
}
