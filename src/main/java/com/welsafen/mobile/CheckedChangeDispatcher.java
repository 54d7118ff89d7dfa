/*
 * Routes a selection-changed callback to one of eight static handlers, chosen by an integer kind
 * fixed at construction, passing the stored target cast to the type that handler expects. One
 * class can therefore serve as the SelectionListener for several screens, and callers must pair
 * each kind with a matching target. A mismatched pair is accepted by the constructor and fails
 * with ClassCastException only when the callback fires.
 */
package com.welsafen.mobile;

import app.logging.SelectionListener;

import com.welsafen.mobile.bookmarks.LegacyBookmarkSelection;
import com.welsafen.mobile.common.ui.listing.FileListingAdapter;
import com.welsafen.mobile.common.ui.listing.RecentsFragment;
import com.welsafen.mobile.details.CoordinatorProvider;
import com.welsafen.mobile.details.FileInformationActivity;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.preview.ImagePagerViewController;
import com.welsafen.mobile.search.listingview.SearchListingViewFragment;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment;

public final class CheckedChangeDispatcher implements SelectionListener {

    public final int switchKind;

    public final Object target;

    public CheckedChangeDispatcher(Object obj, int i) {

        this.switchKind = i;

        this.target = obj;

    }

    @Override // app.logging.SelectionListener
    public final void onItemsCheckedChange() {

        // Kinds 0 to 6 each have their own case, and any other value, including negatives, reaches
        // the default branch. Each case returns right after its call, so no handler runs after
        // another.
        switch (this.switchKind) {

            case 0:

                FragmentOffline.refreshSelectionViews((FragmentOffline) this.target);

                return;

            case 1:

                LegacyBookmarkSelection.notifySelectionChanged((LegacyBookmarkSelection) this.target);

                return;

            case 2:

                RecentsFragment.updateNavigationBar((RecentsFragment) this.target);

                return;

            case 3:

                // Kind 3 expects a FileInformationActivity as the target, even though the handler
                // lives on CoordinatorProvider.
                CoordinatorProvider.showActionsSheetCallback((FileInformationActivity) this.target);

                return;

            case 4:

                FragmentDirectory.updateLayoutForSelection((FragmentDirectory) this.target);

                return;

            case 5:

                ImagePagerViewController.invokeShowActionsSheet((ImagePagerViewController) this.target);

                return;

            case 6:

                // Kind 6 expects the listing adapter itself as the target, not the search
                // fragment.
                SearchListingViewFragment.notifyAdapterChanged((FileListingAdapter) this.target);

                return;

            default:

                UniversalPreviewFoldersFragment.notifyAdapterChanged((UniversalPreviewFoldersFragment) this.target);

        }

    }

}
