package com.welsafen.mobile.view;

import android.content.Context;

import com.welsafen.mobile.comments.v2.User;

/**
 * The name an activity or comment shows for its user: the user's full name (see
 * User.getFullName), or an empty text when there is no user.
 */
public final class UserNameFormatter {
    private final Context context;

    public UserNameFormatter(Context context) {
        this.context = context;
    }

    public String userFullName(User user) {
        return user == null ? "" : user.getFullName();
    }
}
