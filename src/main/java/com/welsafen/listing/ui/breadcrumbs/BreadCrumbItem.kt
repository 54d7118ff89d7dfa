/*
 * Holds one breadcrumb: cumulative folder path, shown label, final-segment flag.
 */
package com.welsafen.listing.ui.breadcrumbs

data class BreadCrumbItem(val folderPath: String, val displayName: String, val isLast: Boolean)
