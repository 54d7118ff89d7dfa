/*
 * Picks the sections provider for the details screen. Files get FileDetailsProvider and folders
 * get FolderDetailsProvider, both built from the same context, domain address, deeplink creator
 * and permission labels. The choice fixes the section title, direct-link kind, path format and
 * property filter.
 */
package com.welsafen.details.ui

import android.content.Context
import deeplink.Deeplinks
import app.details.PermissionLabels

fun buildProvider(
    context: Context,
    isFile: Boolean,
    currentDomainAddress: String,
    creator: Deeplinks,
    permissionLocalization: PermissionLabels
): DetailsSectionsProvider {
    return if (isFile) {
        FileDetailsProvider(
            context = context,
            currentDomainAddress = currentDomainAddress,
            deepLinkCreator = creator,
            permissionLocalization = permissionLocalization
        )
    } else {
        FolderDetailsProvider(
            context = context,
            currentDomainAddress = currentDomainAddress,
            deepLinkCreator = creator,
            permissionLocalization = permissionLocalization
        )
    }
}
