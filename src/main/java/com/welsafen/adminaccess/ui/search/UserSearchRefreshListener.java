/*
 * Lets a UserSearchFragment receive both fragment results and swipe-to-refresh events through one
 * object. A fragment result, with its request key and bundle, goes to onFilterDialogResult when
 * the int is 0 and to onTypeFilterResult for any other value. A refresh always calls refreshUsers.
 */
package com.welsafen.adminaccess.ui.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class UserSearchRefreshListener implements FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {
    // Selects which result handler this shared listener forwards to.
    public final int kind;
    public final UserSearchFragment fragment;

    public UserSearchRefreshListener(UserSearchFragment userSearchFragment, int kind) {
        this.kind = kind;
        this.fragment = userSearchFragment;
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        switch (this.kind) {
            case 0:
                UserSearchFragment.onFilterDialogResult(this.fragment, str, bundle);
                return;
            default:
                UserSearchFragment.onTypeFilterResult(this.fragment, str, bundle);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // The kind plays no part here, so every instance, whichever result handler it was built
        // for, refreshes the same way.
        UserSearchFragment.refreshUsers(this.fragment);
    }
}
