/*
 * Lets a UsersFragment receive both fragment results and swipe-to-refresh events through one
 * object. A result, with its request key and bundle, goes to onFilterDialogResult when the int is
 * 0 and to onSortFilterResult for any other value. A refresh always calls onRefreshRequested.
 */
package com.welsafen.adminaccess.ui.users;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class UsersFragmentRefreshListener implements FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which result handler this shared listener forwards to.
    public final int kind;
    public final UsersFragment fragment;

    public UsersFragmentRefreshListener(UsersFragment usersFragment, int kind) {
        this.kind = kind;
        this.fragment = usersFragment;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        switch (this.kind) {
            case 0:
                UsersFragment.onFilterDialogResult(this.fragment, requestKey, bundle);
                return;
            default:
                UsersFragment.onSortFilterResult(this.fragment, requestKey, bundle);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Refresh ignores the kind, so instances made for either result handler refresh the same
        // way.
        UsersFragment.onRefreshRequested(this.fragment);
    }
}
