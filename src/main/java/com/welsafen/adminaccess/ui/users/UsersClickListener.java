/*
 * Routes clicks on the users list screen to six static handlers, each receiving the UsersFragment
 * and the clicked view. Values 0 to 3 go to the fragment's handlers for adding a user and for the
 * sort, status and type filters. Value 4 and any other value go to the selection-mode observer, to
 * clear the selection or finish admin access.
 */
package com.welsafen.adminaccess.ui.users;

import android.view.View;

public final class UsersClickListener implements View.OnClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final UsersFragment fragment;

    public UsersClickListener(UsersFragment usersFragment, int kind) {
        this.kind = kind;
        this.fragment = usersFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UsersFragment.onAddNewUserButtonClick(this.fragment, view);
                return;
            case 1:
                UsersFragment.onSortFilterClick(this.fragment, view);
                return;
            case 2:
                UsersFragment.onUserStatusFilterClick(this.fragment, view);
                return;
            case 3:
                UsersFragment.onUserTypeFilterClick(this.fragment, view);
                return;
            case 4:
                UsersFragment.SelectionModeObserver.onClearSelectionClick(this.fragment, view);
                return;
            // For example, kind 5 finishes admin access, and so would kind 9.
            default:
                UsersFragment.SelectionModeObserver.onFinishAdminAccessClick(this.fragment, view);
                return;
        }
    }
}
