/*
 * Supplies the items to sync for one of three fragments, chosen by an integer kind set at
 * construction. The matching case casts the stored fragment and calls that screen's static
 * accessor, so the kind must match the fragment's real class.
 */
package com.welsafen.mobile;

import androidx.fragment.app.Fragment;

import com.welsafen.mobile.actionpanel.fileactions.SyncItemsProvider;
import com.welsafen.mobile.directory.FragmentDirectory;
import com.welsafen.mobile.universalpreview.previewing.UniversalPreviewFoldersFragment;

import java.util.ArrayList;

public final class SyncItemsSourceAdapter implements SyncItemsProvider {

    public final int switchKind;

    public final Fragment fragment;

    public SyncItemsSourceAdapter(Fragment fragment, int i) {

        this.switchKind = i;

        this.fragment = fragment;

    }

    @Override // com.welsafen.mobile.actionpanel.fileactions.SyncItemsProvider
    public final ArrayList getSyncItems() {

        // Only 0 and 1 are matched, and any other kind goes to the default branch as a
        // UniversalPreviewFoldersFragment.
        switch (this.switchKind) {

            case 0:

                return FragmentOffline.getSyncItemsOf((FragmentOffline) this.fragment);

            case 1:

                return FragmentDirectory.getSyncItems2((FragmentDirectory) this.fragment);

            default:

                return UniversalPreviewFoldersFragment.getSyncItemsFromAdapter((UniversalPreviewFoldersFragment) this.fragment);

        }

    }

}
