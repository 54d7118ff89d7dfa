/*
 * Builds FileListingAdapter instances preset for four screens: the files tab, search results, the
 * universal preview folder, and a listing that is not selectable and shows its files as disabled.
 * Each one passes a container view for snackbars and a fixed fourth flag. The search and preview
 * variants pass fixed labels as their current path and use NoOpFileSorter in place of the default
 * sorter.
 */
package com.welsafen.mobile.common.ui.listing

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.logging.SelectionManager
import com.welsafen.mobile.common.ui.listing.metadataformatter.FileMetadataFormatter
import com.welsafen.mobile.common.ui.listing.metadataformatter.ParentPathMetadataFormatter
import annotations.ApiAnnotation

object ListingScreenFactory {

    @ApiAnnotation
    @JvmStatic
    fun forFilesTab(
        context: AppCompatActivity,
        currentAbsolutePath: String,
        selectionCoordinator: SelectionManager,
        fragmentManager: FragmentManager,
        snackbarContainer: View
    ) = FileListingAdapter(
        context,
        currentAbsolutePath,
        snackbarContainer,
        true,
        selectionCoordinator = selectionCoordinator,
        manager = fragmentManager
    )

    fun forSearch(
        context: AppCompatActivity,
        selectionCoordinator: SelectionManager,
        fragmentManager: FragmentManager,
        snackbarContainer: View
    ) = FileListingAdapter(
        context,
        "SEARCH",
        snackbarContainer,
        true,
        selectionCoordinator = selectionCoordinator,
        sorter = NoOpFileSorter(),
        metadataFormatter = ParentPathMetadataFormatter(),
        manager = fragmentManager
    )

    /**
     * UNIVERSAL_PREVIEW is the directory view type for which FileListingController reads
     * listingViewTypeForUP instead of listingViewType.
     */
    fun forUPFolder(
        context: AppCompatActivity,
        selectionCoordinator: SelectionManager,
        fragmentManager: FragmentManager,
        snackbarContainer: View,
        unMountSDCard: Boolean
    ) = FileListingAdapter(
        context,
        "UPFOLDER",
        snackbarContainer,
        true,
        selectionCoordinator = selectionCoordinator,
        directoryViewType = FileListingAdapter.ViewType.UNIVERSAL_PREVIEW,
        sorter = NoOpFileSorter(),
        metadataFormatter = FileMetadataFormatter(context),
        manager = fragmentManager
    )

    /**
     * Passes false and neither a selection manager nor a fragment manager, so those adapter
     * parameters keep their defaults.
     */
    fun notSelectableWithDisabledFiles(
        context: AppCompatActivity,
        currentPath: String,
        snackbarContainer: View
    ) = FileListingAdapter(
        context,
        currentPath,
        snackbarContainer,
        false,
        showFilesAsDisabled = true
    )
}
