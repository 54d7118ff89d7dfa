/*
 * Dispatches clicks on the user menu rows to one of nine static handlers on
 * UserMenuDialogFragment, each receiving the fragment and the clicked view. The handler is picked
 * by an id fixed at construction, and the fragment is held for as long as the listener lives.
 */
package com.welsafen.account.ui.usermenudialog;

import android.view.View;

// Forwards clicks on the user menu rows to the handler selected by handlerId.
public final class UserMenuClickListener implements View.OnClickListener {
    public final int handlerId;
    public final UserMenuDialogFragment fragment;

    /**
     * Takes the fragment first and the id second, the reverse of the order in which the fields are
     * declared.
     */
    public UserMenuClickListener(UserMenuDialogFragment userMenuDialogFragment, int i) {
        this.handlerId = i;
        this.fragment = userMenuDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 7 map in order to profile, switch account, settings, help, feedback, about,
        // privacy policy and logout. Any other value, including a negative one, goes to
        // onCloseClick.
        switch (this.handlerId) {
            case 0:
                UserMenuDialogFragment.onUserProfileClick(this.fragment, view);
                return;
            case 1:
                UserMenuDialogFragment.onSwitchAccountClick(this.fragment, view);
                return;
            case 2:
                UserMenuDialogFragment.onSettingsClick(this.fragment, view);
                return;
            case 3:
                UserMenuDialogFragment.onHelpClick(this.fragment, view);
                return;
            case 4:
                UserMenuDialogFragment.onSendFeedbackClick(this.fragment, view);
                return;
            case 5:
                UserMenuDialogFragment.onAboutClick(this.fragment, view);
                return;
            case 6:
                UserMenuDialogFragment.onPrivacyPolicyClick(this.fragment, view);
                return;
            case 7:
                UserMenuDialogFragment.onLogoutClick(this.fragment, view);
                return;
            default:
                UserMenuDialogFragment.onCloseClick(this.fragment, view);
                return;
        }
    }
}
