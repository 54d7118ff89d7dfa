package com.welsafen.adminaccess.ui.users.adapter;

import android.view.View;

import com.welsafen.comments.ui.addcomment.UserItem;

/**
 * Ties a row click to the adapter and that row's user item, both captured when this listener was
 * created.
 */
public final class UsersAdapterClickListener implements View.OnClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final UsersAdapter adapter;
    public final UserItem user;

    public UsersAdapterClickListener(UsersAdapter usersAdapter, UserItem userItem, int kind) {
        this.kind = kind;
        this.adapter = usersAdapter;
        this.user = userItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                UsersAdapter.UserViewHolder.onUserRowClick(this.adapter, this.user, view);
                return;
            case 1:
                UsersAdapter.UserViewHolder.onUserSelectionClick(this.adapter, this.user, view);
                return;
            // Kind 2 and any other value reach the action handler.
            default:
                UsersAdapter.UserViewHolder.onUserActionClick(this.adapter, this.user, view);
                return;
        }
    }
}
