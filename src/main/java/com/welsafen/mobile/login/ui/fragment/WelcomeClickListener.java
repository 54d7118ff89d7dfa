/*
 * Click listener for WelcomeFragment that picks the action by the id given at construction: id 0
 * calls login(), and any other id, such as 1, calls createTrial().
 */
package com.welsafen.mobile.login.ui.fragment;

import android.view.View;

public final class WelcomeClickListener implements View.OnClickListener {
    public final int id;
    public final WelcomeFragment fragment;

    public WelcomeClickListener(WelcomeFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        WelcomeFragment welcomeFragment = this.fragment;
        switch (id) {
            case 0:
                welcomeFragment.login();
                return;
            default:
                welcomeFragment.createTrial();
                return;
        }
    }
}
