/*
 * Forwards a click to one of two static handlers on PermissionsFragment, chosen by the mode fixed
 * at construction.
 */
package com.welsafen.mobile.permissions;

import android.view.View;

public final class PermissionsClickListener implements View.OnClickListener {
    public final int mode;
    public final PermissionsFragment fragment;

    public PermissionsClickListener(PermissionsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the group handler; every other value, not only 1, goes to the user
        // handler.
        switch (mode) {
            case 0:
                PermissionsFragment.addGroupClickHandler(fragment, view);
                return;
            default:
                PermissionsFragment.addUserClickHandler(fragment, view);
                return;
        }
    }
}
