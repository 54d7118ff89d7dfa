/*
 * Maps a click to one of three instance methods on the stored UserSearchFragment: 0 goes back, 1
 * opens the user status filter, and any other value opens the user type filter.
 */
package com.welsafen.adminaccess.ui.search;

import android.view.View;

public final class UserSearchClickListener implements View.OnClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final UserSearchFragment fragment;

    public UserSearchClickListener(UserSearchFragment userSearchFragment, int kind) {
        this.kind = kind;
        this.fragment = userSearchFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.fragment.onBackClicked(view);
                return;
            case 1:
                this.fragment.openUserStatusFilter(view);
                return;
            // For example, kind 2 and kind 7 both open the type filter.
            default:
                this.fragment.openUserTypeFilter(view);
                return;
        }
    }
}
