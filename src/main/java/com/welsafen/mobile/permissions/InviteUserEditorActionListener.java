/*
 * Forwards an editor action from an invite-user text field to one of two static handlers on the
 * dialog. Type 0 calls submitOnEditorAction, and any other type calls focusUsernameOnEditorAction.
 * The handler's boolean is returned to Android, which takes true to mean the action was consumed.
 */
package com.welsafen.mobile.permissions;

import android.view.KeyEvent;
import android.widget.TextView;

public final class InviteUserEditorActionListener implements TextView.OnEditorActionListener {
    public final int listenerType;
    public final DialogInviteUser dialog;

    public InviteUserEditorActionListener(DialogInviteUser dialog, int listenerType) {
        this.listenerType = listenerType;
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        if (this.listenerType != 0) {
            return DialogInviteUser.focusUsernameOnEditorAction(this.dialog, v, actionId, keyEvent);
        }
        return DialogInviteUser.submitOnEditorAction(this.dialog, v, actionId, keyEvent);
    }
}
