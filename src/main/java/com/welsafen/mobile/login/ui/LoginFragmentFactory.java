/*
 * Builds each login screen as a fragment or dialog and stores its inputs in the arguments Bundle
 * through LoginBundleWrapper, so each screen reads its values from getArguments() and not from a
 * constructor. The class keeps no state. Each call starts from a new Bundle or a new dialog
 * builder and returns a new instance, so one factory can serve any number of screens. Every method
 * except invalidLinkFragment puts the username into the bundle, so it follows the user across the
 * email-domain, domain, username and password steps.
 */
package com.welsafen.mobile.login.ui;

import android.os.Bundle;

import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.common.dialog.WelsafenDialog;
import com.welsafen.mobile.login.ui.fragment.DomainLoginFragment;
import com.welsafen.mobile.login.ui.fragment.InvalidLinkFragment;
import com.welsafen.mobile.login.ui.fragment.LoginDomainListDialog;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.login.ui.fragment.UsernameLoginFragmentImpl;

import java.util.ArrayList;

public final class LoginFragmentFactory {

    /**
     * The bundle comes from WelsafenDialogBuilder, not new Bundle(), so the cancelable flag and id
     * 801 share one arguments Bundle with the username. The domain list is passed to newInstance
     * directly and does not go through LoginBundleWrapper.
     */
    public LoginDomainListDialog createEmailDomainInputFragment(ArrayList<DomainInfo> domains, String username) {
        Bundle bundle = new WelsafenDialog.WelsafenDialogBuilder().setCancelable(true).setId(801).build();
        // The username is added after build(), so it lands in the same Bundle the builder
        // returned.
        LoginBundleWrapper.wrapUsername(bundle, username);
        return LoginDomainListDialog.newInstance(bundle, domains);
    }

    /**
     * The password step is the only screen given a full DomainInfo object; the other screens get
     * the domain as a plain String.
     */
    public LoginPasswordFragment createLogInFragment(String username, DomainInfo domainInfo, boolean shouldAnimate) {
        LoginPasswordFragment loginPasswordFragment = new LoginPasswordFragment();
        Bundle bundle = new Bundle();
        LoginBundleWrapper.wrapUsername(bundle, username);
        LoginBundleWrapper.wrapDomainInfo(bundle, domainInfo);
        LoginBundleWrapper.wrapShouldAnimate(bundle, shouldAnimate);
        // Android accepts setArguments only before the fragment is added to a FragmentManager, so
        // it is called here while the fragment is still new.
        loginPasswordFragment.setArguments(bundle);
        return loginPasswordFragment;
    }

    public DomainLoginFragment createStandardDomainInputFragment(String username, String domain, boolean shouldAnimate) {
        DomainLoginFragment domainLoginFragment = new DomainLoginFragment();
        Bundle bundle = new Bundle();
        LoginBundleWrapper.wrapUsername(bundle, username);
        LoginBundleWrapper.wrapDomain(bundle, domain);
        LoginBundleWrapper.wrapShouldAnimate(bundle, shouldAnimate);
        domainLoginFragment.setArguments(bundle);
        return domainLoginFragment;
    }

    /**
     * The username screen takes five values. Both account flags are stored separately, so the
     * screen can tell "allowed to use another account" apart from "asked to use another account".
     */
    public UsernameLoginFragmentImpl createUsernameInputFragment(String username, String domain, boolean canLoginWithDifferentAccount, boolean differentAccountIntended, boolean shouldAnimate) {
        Bundle bundle = new Bundle();
        LoginBundleWrapper.wrapUsername(bundle, username);
        LoginBundleWrapper.wrapDomain(bundle, domain);
        LoginBundleWrapper.wrapCanLoginWithDifferentAccount(bundle, canLoginWithDifferentAccount);
        LoginBundleWrapper.wrapDifferentAccountIntended(bundle, differentAccountIntended);
        LoginBundleWrapper.wrapShouldAnimate(bundle, shouldAnimate);
        // The fragment is created after the bundle is filled. Order does not matter here, because
        // the bundle reaches the fragment only through setArguments.
        UsernameLoginFragmentImpl usernameLoginFragmentImpl = new UsernameLoginFragmentImpl();
        usernameLoginFragmentImpl.setArguments(bundle);
        return usernameLoginFragmentImpl;
    }

    /**
     * An empty Bundle is still set, so getArguments() on this fragment returns an empty Bundle and
     * not null.
     */
    public InvalidLinkFragment invalidLinkFragment() {
        Bundle bundle = new Bundle();
        InvalidLinkFragment invalidLinkFragment = new InvalidLinkFragment();
        invalidLinkFragment.setArguments(bundle);
        return invalidLinkFragment;
    }
}
