/*
 * Routes a click to one of two static handlers on the invite-user dialog. Type 0 calls
 * onAddUserButtonClicked, and any other type calls openContactPicker, with the dialog and the
 * clicked view.
 */
package com.welsafen.mobile.permissions;

import android.view.View;

public final class InviteUserClickListener implements View.OnClickListener {
    public final int listenerType;
    public final DialogInviteUser dialog;

    public InviteUserClickListener(DialogInviteUser dialog, int listenerType) {
        this.listenerType = listenerType;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.listenerType != 0) {
            DialogInviteUser.openContactPicker(this.dialog, v);
        } else {
            DialogInviteUser.onAddUserButtonClicked(this.dialog, v);
        }
    }
}
