/*
 * Binds the five view fields of FragmentBookmarks from a root view by resource id, and nulls them
 * again on unbind.
 */
package com.welsafen.mobile;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsafen.uicomponents.views.SwipeRefreshLayoutForList;

public class FragmentBookmarks_ViewBinding implements Unbinder {
    private FragmentBookmarks target;

    /**
     * Each lookup is required, so a layout without one of these ids fails here with an exception
     * instead of leaving a null field.
     */
    public FragmentBookmarks_ViewBinding(FragmentBookmarks target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bookmark_list, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.bookmarks_empty, "field 'emptyView'");
        target.noNetworkView = Utils.findRequiredView(source, R.id.bookmark_no_network_connectivity, "field 'noNetworkView'");
        target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.bookmarks_swipe_to_refresh_layout, "field 'swipeToRefreshLayout'", SwipeRefreshLayoutForList.class);
        target.snackbarContainer = Utils.findRequiredView(source, R.id.snackbar_container, "field 'snackbarContainer'");
    }

    @Override
    public void unbind() {
        FragmentBookmarks target = this.target;
        // target is nulled on the first unbind, so any later call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.noNetworkView = null;
        target.swipeToRefreshLayout = null;
        target.snackbarContainer = null;
    }
}
