/*
 * Lets one click listener class serve the action buttons of the details screen. It passes the
 * owning fragment and the clicked view to the fragment's static handler that matches kind: share,
 * move or copy, delete, mark for offline, remove from offline, more, or pin to home screen.
 */
package com.welsafen.details.ui;

import android.view.View;

public final class DetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final DetailsFragment owner;

    public DetailsClickListener(DetailsFragment detailsFragment, int kind) {
        this.kind = kind;
        this.owner = detailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        DetailsFragment detailsFragment = this.owner;
        // Kinds 0 to 5 each name one action; 6 and any other value fall to the pin-to-home-screen
        // handler.
        switch (kind) {
            case 0:
                DetailsFragment.onShareClick(detailsFragment, view);
                return;
            case 1:
                DetailsFragment.onMoveCopyClick(detailsFragment, view);
                return;
            case 2:
                DetailsFragment.onDeleteClick(detailsFragment, view);
                return;
            case 3:
                DetailsFragment.onMarkForOfflineClick(detailsFragment, view);
                return;
            case 4:
                DetailsFragment.onRemoveFromOfflineClick(detailsFragment, view);
                return;
            case 5:
                DetailsFragment.onMoreClick(detailsFragment, view);
                return;
            default:
                DetailsFragment.onPinToHomeScreenClick(detailsFragment, view);
                return;
        }
    }
}
