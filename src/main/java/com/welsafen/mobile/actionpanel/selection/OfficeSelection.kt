/*
 * Decides whether an Office integration can be opened: it can when it lists no integration apps,
 * or when at least one listed package is installed.
 */
package com.welsafen.mobile.actionpanel.selection

import android.content.Context
import collaboration.CollaborationIntegration as OfficeIntegrationType
import com.welsafen.mobile.integration.office.PackageProvider
import com.welsafen.mobile.utils.AppUtils

internal fun OfficeIntegrationType.canOfficeBeOpened(context: Context) : Boolean = integrationAppTypes.isEmpty() || isAppInstalled(context, integrationAppTypes)

internal fun isAppInstalled(context: Context, externalAppPackage: PackageProvider): Boolean {
    return AppUtils.isPackageInstalled(externalAppPackage.getPackage(), context.packageManager)
}

/**
 * Returns false for an empty list, which is why canOfficeBeOpened checks isEmpty first.
 */
internal fun isAppInstalled(context: Context, externalAppPackages: List<PackageProvider>): Boolean {
    return externalAppPackages.any { externalAppPackage ->
        AppUtils.isPackageInstalled(externalAppPackage.getPackage(), context.packageManager)
    }
}
