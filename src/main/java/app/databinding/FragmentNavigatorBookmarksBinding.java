/*
 * Binds the fragment_navigator_bookmarks layout, whose ConstraintLayout root holds a bookmark
 * RecyclerView, a SwipeRefreshLayout, a MaterialButton and two included sub-layouts. For each
 * included layout, bind finds its root view and passes it to that layout's own binding class, so
 * the result nests BookmarksEmptyBinding and ViewOfflineInfoBinding objects. Lookups run in a
 * fixed order, and the first one that returns null ends the process with an exception naming its
 * id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.folders.ViewOfflineInfoBinding;

import com.welsafen.mobile.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentNavigatorBookmarksBinding implements ViewBinding {
    public final BookmarksEmptyBinding bookmarksEmpty;
    public final MaterialButton goToSelected;
    public final RecyclerView navigatorBookmarkList;
    public final SwipeRefreshLayout navigatorBookmarkSwipeRefreshLayout;
    public final ViewOfflineInfoBinding offlineInfo;
    private final ConstraintLayout rootView;

    private FragmentNavigatorBookmarksBinding(ConstraintLayout rootView, BookmarksEmptyBinding bookmarksEmpty, MaterialButton goToSelected, RecyclerView navigatorBookmarkList, SwipeRefreshLayout navigatorBookmarkSwipeRefreshLayout, ViewOfflineInfoBinding offlineInfo) {
        this.rootView = rootView;
        this.bookmarksEmpty = bookmarksEmpty;
        this.goToSelected = goToSelected;
        this.navigatorBookmarkList = navigatorBookmarkList;
        this.navigatorBookmarkSwipeRefreshLayout = navigatorBookmarkSwipeRefreshLayout;
        this.offlineInfo = offlineInfo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentNavigatorBookmarksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView lets the parent supply layout
     * params while keeping attachment under the attachToParent flag. A true flag needs a non-null
     * parent.
     */
    public static FragmentNavigatorBookmarksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_navigator_bookmarks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentNavigatorBookmarksBinding bind(View rootView) {
        int missingViewId = R.id.bookmarks_empty;
        // The include is looked up as a plain View because its type belongs to the nested layout;
        // only its presence is checked here.
        View bookmarksEmptyView = ViewBindings.findChildViewById(rootView, R.id.bookmarks_empty);
        if (bookmarksEmptyView != null) {
            // The nested bind runs as soon as its root is found, before go_to_selected is checked.
            // Anything it raises therefore surfaces ahead of any later missing-view error.
            BookmarksEmptyBinding bookmarksEmpty = BookmarksEmptyBinding.bind(bookmarksEmptyView);
            int goToSelectedId = R.id.go_to_selected;
            MaterialButton goToSelected = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.go_to_selected);
            if (goToSelected != null) {
                int navigatorBookmarkListId = R.id.navigator_bookmark_list;
                RecyclerView navigatorBookmarkList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.navigator_bookmark_list);
                if (navigatorBookmarkList != null) {
                    int navigatorBookmarkSwipeRefreshLayoutId = R.id.navigator_bookmark_swipe_refresh_layout;
                    SwipeRefreshLayout navigatorBookmarkSwipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.navigator_bookmark_swipe_refresh_layout);
                    if (navigatorBookmarkSwipeRefreshLayout != null) {
                        int offlineInfoId = R.id.offline_info;
                        View offlineInfoView = ViewBindings.findChildViewById(rootView, R.id.offline_info);
                        if (offlineInfoView != null) {
                            // Same pattern as bookmarks_empty: the offline_info root is found
                            // first and then handed to its own binding.
                            ViewOfflineInfoBinding offlineInfo = ViewOfflineInfoBinding.bind(offlineInfoView);
                            return new FragmentNavigatorBookmarksBinding((ConstraintLayout) rootView, bookmarksEmpty, goToSelected, navigatorBookmarkList, navigatorBookmarkSwipeRefreshLayout, offlineInfo);
                        }
                        missingViewId = offlineInfoId;
                    } else {
                        missingViewId = navigatorBookmarkSwipeRefreshLayoutId;
                    }
                } else {
                    missingViewId = navigatorBookmarkListId;
                }
            } else {
                missingViewId = goToSelectedId;
            }
        }
        // Example: with every view found except the swipe refresh layout, missingViewId holds
        // navigator_bookmark_swipe_refresh_layout and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingViewId)));
    }
}
