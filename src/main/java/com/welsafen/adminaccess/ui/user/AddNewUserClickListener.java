/*
 * Dispatches clicks on the add-user screen to eight static handlers on AddNewUserFragment, each
 * given the fragment and the clicked view. The int set at construction picks the handler: 0
 * navigation, 1 privacy policy, 2 account type, 3 edit account type, 4 user role, 5 auth type, 6
 * access type, and any other value the expiry editor.
 */
package com.welsafen.adminaccess.ui.user;

import android.view.View;

public final class AddNewUserClickListener implements View.OnClickListener {
    // Selects which handler this shared listener forwards to.
    public final int kind;
    public final AddNewUserFragment fragment;

    public AddNewUserClickListener(AddNewUserFragment addNewUserFragment, int kind) {
        this.kind = kind;
        this.fragment = addNewUserFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddNewUserFragment.onNavigationClicked(this.fragment, view);
                return;
            case 1:
                AddNewUserFragment.onPrivacyPolicyClicked(this.fragment, view);
                return;
            case 2:
                AddNewUserFragment.onAccountTypeClicked(this.fragment, view);
                return;
            case 3:
                AddNewUserFragment.onEditAccountTypeClicked(this.fragment, view);
                return;
            case 4:
                AddNewUserFragment.onUserRoleClicked(this.fragment, view);
                return;
            case 5:
                AddNewUserFragment.onAuthTypeClicked(this.fragment, view);
                return;
            case 6:
                AddNewUserFragment.onAccessTypeClicked(this.fragment, view);
                return;
            // Values outside 0 to 6, such as 7 or -1, open the expiry editor.
            default:
                AddNewUserFragment.onEditExpiresClicked(this.fragment, view);
                return;
        }
    }
}
