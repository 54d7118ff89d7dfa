/*
 * Looks up the fragment in login_coordinator_container through the injected FragmentManager and
 * casts it to LoginFlowComponentFragment, so callers can reach the current login step.
 */
package com.welsafen.mobile.login.ui;

import androidx.fragment.app.FragmentManager;

import com.welsafen.mobile.R;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment;

public final class LoginFlowFinder {

    FragmentManager fragmentManager;

    public LoginFlowFinder() {
    }

    public LoginInputView findCurrentLoginFlowComponent() {
        // Throws NullPointerException when the container holds no fragment, since findFragmentById
        // then returns null.
        return findCurrentLoginFlowComponentFragment().getLoginFlowComponent();
    }

    public LoginFlowComponentFragment findCurrentLoginFlowComponentFragment() {
        // A fragment of another type in the container makes this cast throw ClassCastException.
        return (LoginFlowComponentFragment) fragmentManager.findFragmentById(R.id.login_coordinator_container);
    }
}
