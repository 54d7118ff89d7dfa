/*
 * Forwards a click to one of six handlers chosen by the int given at construction, each using the
 * stored no-argument function. Value 0 invokes the function directly. Values 1 to 4 and every
 * other value instead hand the function and the clicked view to a static handler on a load-state
 * holder, the bookmarks fragment, an add-account holder or the empty-state view, and that handler
 * decides when to call it.
 */
package com.welsafen.adminaccess.ui.group.adapter.state;

import android.view.View;

import com.welsafen.adminaccess.ui.users.adapter.state.LoadStateAdapter;
import com.welsafen.bookmarks.BookmarksFragment;
import com.welsafen.uicomponents.views.EmptyStateView;

import kotlin.jvm.functions.Function0;

import loadstate.LoadStateItemViewHolder;
import app.sidenav.holders.AddAccountViewHolder;

public final class EmptyStateClickListener implements View.OnClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final Function0 action;

    public EmptyStateClickListener(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The clicked view is ignored in this case; only the function runs.
                this.action.invoke();
                return;
            case 1:
                LoadStateAdapter.StateViewHolder.onRetryClick(this.action, view);
                return;
            case 2:
                BookmarksFragment.onEmptyStateClick(this.action, view);
                return;
            case 3:
                AddAccountViewHolder.onAddAccountClick(this.action, view);
                return;
            case 4:
                LoadStateItemViewHolder.onRetryClick(this.action, view);
                return;
            // Negative values and anything above 4 reach the empty-state view handler.
            default:
                EmptyStateView.onActionClick(this.action, view);
                return;
        }
    }
}
