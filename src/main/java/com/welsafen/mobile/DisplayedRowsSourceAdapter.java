/*
 * Answers a request for the rows a screen is showing by delegating to a per-screen static
 * accessor, chosen by an integer kind set at construction. The target is stored as a plain Object
 * and cast in the matching case, so the kind and target must agree or the call throws
 * ClassCastException.
 */
package com.welsafen.mobile;

import com.welsafen.mobile.actionpanel.fileactions.FileRowsProvider;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.RecentsFragment;
import com.welsafen.mobile.dependencies.module.FileRowsModule;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.search.listingview.SearchListingViewFragment;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment;

import java.util.ArrayList;
import java.util.List;

public final class DisplayedRowsSourceAdapter implements FileRowsProvider {

    public final int switchKind;

    public final Object target;

    public DisplayedRowsSourceAdapter(Object obj, int i) {

        this.switchKind = i;

        this.target = obj;

    }

    @Override // com.welsafen.mobile.actionpanel.fileactions.FileRowsProvider
    public final ArrayList displayedFileRows() {

        // Kinds 0 to 5 are matched explicitly, and every other value falls to the default case.
        switch (this.switchKind) {

            case 0:

                return FragmentOffline.listLocalFilesOf((FragmentOffline) this.target);

            case 1:

                return ((RecentsFragment) this.target).getRows();

            case 2:

                // Kind 2 wraps a plain List rather than a screen, and its rows come from copyRows.
                return FileRowsModule.copyRows((List) this.target);

            case 3:

                return FragmentDirectory.getDisplayedRows((FragmentDirectory) this.target);

            case 4:

                return ImagePagerViewController.invokeCurrentFileRows((ImagePagerViewController) this.target);

            case 5:

                // Kind 5 takes the listing adapter as its target and copies its data.
                return SearchListingViewFragment.copyAdapterData((FileListingAdapter) this.target);

            default:

                return UniversalPreviewFoldersFragment.getDirectoryItems((UniversalPreviewFoldersFragment) this.target);

        }

    }

}
