package com.welsafen.mobile.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.welsafen.analytics.events.LoginEvents;
import com.welsafen.commons.exeptions.DomainNotFoundException;
import com.welsafen.mobile.R;
import com.welsafen.mobile.api.model.DomainInfo;
import com.welsafen.mobile.koin.KoinDependencies;
import com.welsafen.mobile.login.ui.fragment.DialogForgotPassword;
import com.welsafen.mobile.login.ui.fragment.DomainLoginFragment;
import com.welsafen.mobile.login.ui.fragment.LoginDomainListDialog;
import com.welsafen.mobile.login.ui.fragment.LoginFlowComponentFragment;
import com.welsafen.mobile.login.ui.fragment.LoginPasswordFragment;
import com.welsafen.mobile.login.ui.fragment.SSOStarterFragment;
import com.welsafen.mobile.login.ui.fragment.UsernameLoginFragmentImpl;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

import java.util.ArrayList;

import account.LoggedUser;
import auth.LoginResult;
import errors.LoginErrorHandler;
import app.text.StringUtilsKt;
import auth.UrlNormalizer;
import app.util2.EmailUtils;
import app.util2.UsernameValidator;

/**
 * Drives the login steps by swapping fragments in R.id.login_coordinator_container. Fields are set
 * by LoginPresenterImpl_MembersInjector after construction, so they stay package-private and
 * non-final and are null until then.
 */
public final class LoginPresenterImpl implements LoginView {

    Context context;
    Resources resources;
    Activity activity;
    FragmentManager fragmentManager;
    LoginErrorHandler loginErrorHandler;
    LoginProcessViewModel loginProcessCoordinator;
    LoginFlowFinder currentLoginComponentProvider;
    SSOStarterFragment ssoStarter;
    LoginPresetResolver presetInputProvider;
    DomainResolver linkedDomainProvider;
    LoginNavigator loginNavigator;
    LoginFragmentFactory loginFragmentsFactory;
    SsoRedirectStore ssoRedirectHelper;

    public LoginPresenterImpl() {
    }

    @Override
    public void showInitialComponent(boolean showBackButton) {
        if (loginNavigator.showLoginCredentials() || showBackButton) {
            LoginPresetInput presetInput = presetInputProvider.getLoginPresetInput();
            setupUsernameDomain(presetInput.login, presetInput.domain);
        } else {
            setupUsernameDomainNewAccount();
        }
    }

    @Override
    public boolean isAddNewAccFlow() {
        return loginNavigator.isFromAddingNewAccount();
    }

    @Override
    public void closeLoginClicked() {
        KoinDependencies.getLegacyUserManager().removeLast();
        activity.finish();
    }

    @Override
    public void setupUsernameDomain(String username, String domain) {
        // Clearing first leaves the username screen at the bottom of the stack, since it is
        // committed without addToBackStack.
        popWholeBackStack();
        boolean emailMode = TextUtils.isEmpty(domain);
        // A valid username with a domain pushes the domain step over the username step, so back
        // returns to the username. An empty domain means email mode.
        if (!TextUtils.isEmpty(username) && !emailMode && isUsernameValid(username)) {
            showUsernameInput(username, null, false, false);
            showDomainInput(username, domain, false);
        } else {
            // This is true only when no linked domain exists and a domain was given.
            boolean noLockedDomain = linkedDomainProvider.getDomain() == null && !TextUtils.isEmpty(domain);
            showUsernameInput(username, domain, noLockedDomain, false);
        }
    }

    @Override
    public void showPrivacyPolicy() {
        new PrivacyPolicyOpener().showPrivacyPolicy(activity);
    }

    @Override
    public void didSetUsernameAndDomain(String username, String domain) {
        username = username.trim();
        domain = domain.trim();
        String normalized = UrlNormalizer.normalizeUrl(domain);
        // A null from normalizeUrl counts as an invalid domain, and nothing is fetched.
        if (normalized == null) {
            findCurrentLoginFlowComponent().showInputError(resources.getString(R.string.please_enter_valid_domain));
        } else {
            findCurrentLoginFlowComponent().startProgress();
            loginProcessCoordinator.fetchDomains(username, domain);
        }
    }

    @Override
    public void didSetDomainInfo(DomainInfo info, String username) {
        findCurrentLoginFlowComponent().stopProgress();

        String chosenDomain = unwrapChosenDomain();

        // This runs before the branch so the redirect data is always overwritten. It is cleared to
        // null when this domain has no SSO URL, so an earlier domain's deep link is not reused.
        setSsoStarterAction(info);

        // A domain chosen on the username screen must match the returned info after normalization.
        // If it normalizes to one URL and info.getUrl() is another, the no-account error is shown
        // and neither SSO nor the password step starts.
        if (!TextUtils.isEmpty(chosenDomain) && !domainMatchesDomainInfo(chosenDomain, info)) {
            showNoAccountFoundError();
        } else if (info.getSsoUrl() != null) {
            ssoStarter.startSSO(info.getSsoUrl());
            LoginEvents.createShowSSO().log();
        } else {
            LoginPasswordFragment passwordFragment = loginFragmentsFactory.createLogInFragment(username, info, true);
            fragmentManager.beginTransaction().replace(R.id.login_coordinator_container, passwordFragment)
                .addToBackStack("password").commit();
        }
    }

    @Override
    public void onLogged(LoggedUser tmpUser) {
        loginNavigator.onLogged();
    }

    @Override
    public void didSetUsername(String username, String domain, boolean noLockedDomain) {
        username = username.trim();

        boolean isEmailValid = EmailUtils.isEmailValid(username);
        boolean isUsernameValid = isUsernameValid(username);

        // When the input is neither an email nor a valid username, the error is shown and no
        // branch below runs, since each needs one check to pass. An email wins over a username
        // when both pass.
        if (!isEmailValid && !isUsernameValid) {
            findCurrentLoginFlowComponent().showInputError(resources.getString(R.string.please_enter_valid_email_or_username));
        }

        if (TextUtils.isEmpty(domain)) {
            if (isEmailValid) {
                findCurrentLoginFlowComponent().startProgress();
                loginProcessCoordinator.fetchDomainsForEmail(username);
                LoginEvents.createShowEmailBased().log();
            } else if (isUsernameValid) {
                showDomainInput(username, getDomain(noLockedDomain), true);
                LoginEvents.createShowStandard().log();
            }
        } else {
            if (isEmailValid) {
                findCurrentLoginFlowComponent().startProgress();
                loginProcessCoordinator.fetchDomainsForEmail(username);
                LoginEvents.createShowEmailBased().log();
            } else if (isUsernameValid) {
                didSetUsernameAndDomain(username, domain);
                LoginEvents.createShowStandard().log();
            }
        }
    }

    @Override
    public void clearLoginViewEventReceived() {
        showInitialComponent(false);
    }

    @Override
    public void didReceiveDomainInfos(ArrayList<DomainInfo> domainInfos, String username) {
        String chosenDomain = unwrapChosenDomain();

        DomainInfo info = grabDomain(chosenDomain, domainInfos);

        // There are three outcomes. A chosen domain absent from the list gives the error. Any
        // match continues as a single domain, and didSetDomainInfo stops the progress itself. No
        // chosen domain and no match opens the list dialog.
        if (!TextUtils.isEmpty(chosenDomain) && info == null) {
            showNoAccountFoundError();
            findCurrentLoginFlowComponent().stopProgress();
        } else if (info != null) {
            didSetDomainInfo(info, username);
        } else {
            LoginDomainListDialog domainListDialog = loginFragmentsFactory.createEmailDomainInputFragment(domainInfos, username);
            fragmentManager.beginTransaction().add(domainListDialog, null).commit();
            findCurrentLoginFlowComponent().stopProgress();
        }
    }

    @Override
    public void didEnterPassword(DomainInfo info, String username, String password) {
        findCurrentLoginFlowComponent().startProgress();
        loginProcessCoordinator.login(info.getUrlAsUrl(), username, password);
    }

    @Override
    public void logWithDifferentAccount() {
        popWholeBackStack();

        loginProcessCoordinator.resetSubscription();
        String domain = linkedDomainProvider.getDomain();
        showUsernameInput(StringUtilsKt.empty(), domain, false, true);
    }

    @Override
    public void showError(Throwable error) {
        findCurrentLoginFlowComponent().stopProgress();
        loginErrorHandler.handleIfCan(error);
    }

    @Override
    public void loginWithSSOResult(LoginResult.AuthSuccess result) {
        LoginEvents.createLoginSuccess().log();
        // This fills the screens with the SSO user and base URL before logging in.
        setupUsernameDomain(result.user, result.baseUrl.toString());
        // The access token wins over the authentication code. With neither, no login is started.
        if (result.accessToken != null) {
            loginProcessCoordinator.login(result.baseUrl, result.accessToken);
        } else if (result.authenticationCode != null) {
            loginProcessCoordinator.login(result.baseUrl, result.authenticationCode);
        }
    }

    @Override
    public void showForgotPassword(String username, String domain) {
        DialogForgotPassword.start(resources, fragmentManager, username, domain);
    }

    private LoginInputView findCurrentLoginFlowComponent() {
        return currentLoginComponentProvider.findCurrentLoginFlowComponent();
    }

    private String getDomain(boolean noLockedDomain) {
        // The linked domain comes first, then the preset domain, then an empty string. With
        // noLockedDomain set, the result is always the empty string.
        String domain = presetDomain(noLockedDomain);
        if (domain == null)
            domain = StringUtilsKt.empty();
        return domain;
    }

    private DomainInfo grabDomain(String chosenDomain, ArrayList<DomainInfo> domainInfos) {
        // The first match in list order wins, and an empty list gives null.
        for (DomainInfo domainInfo : domainInfos)
            if (domainMatchesDomainInfo(chosenDomain, domainInfo))
                return domainInfo;
        return null;
    }

    private boolean isUsernameValid(String username) {
        // Both the format check and the length check must pass.
        return UsernameValidator.isUsernameValid(username) && UsernameValidator.isUsernameLengthValid(username);
    }

    private void popWholeBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry. The pop is queued, not
        // immediate.
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private String presetDomain(boolean noLockedDomain) {
        if (noLockedDomain) {
            return null;
        }
        String preset = presetInputProvider.getLoginPresetInput().domain;
        String savedDomain = linkedDomainProvider.getDomain();
        return savedDomain != null ? savedDomain : preset;
    }

    private void setSsoStarterAction(DomainInfo info) {
        if (info.getSsoUrl() != null) {
            Intent activityIntent = this.activity.getIntent();
            String action = activityIntent.getAction();
            // This key must match the one the launching intent uses.
            String data = activityIntent.getStringExtra("LoginActivity.EXTRA_GO_TO_DEEPLINK");
            ssoRedirectHelper.setStarterData(action, data);
        } else {
            ssoRedirectHelper.setStarterData(null, null);
        }
    }

    private void setupUsernameDomainNewAccount() {
        popWholeBackStack();
        showUsernameInput(null, linkedDomainProvider.getDomain(), false, true);
    }

    private void showDomainInput(String username, String domain, boolean noLockedDomain) {
        DomainLoginFragment domainUsernameInputFragment = loginFragmentsFactory.createStandardDomainInputFragment(username, domain, noLockedDomain);
        fragmentManager.beginTransaction().replace(R.id.login_coordinator_container, domainUsernameInputFragment)
            .addToBackStack("domain").commit();
    }

    private void showNoAccountFoundError() {
        showError(new DomainNotFoundException(resources.getString(R.string.no_account_found), "Invalid email"));
    }

    private void showUsernameInput(String username, String domain, boolean noLockedDomain, boolean newAccount) {
        UsernameLoginFragmentImpl usernameLoginFragment = loginFragmentsFactory.createUsernameInputFragment(username, domain, noLockedDomain, newAccount, true);
        fragmentManager.beginTransaction().replace(R.id.login_coordinator_container, usernameLoginFragment).commit();
    }

    private String unwrapChosenDomain() {
        // Only the username screen carries a chosen domain; every other component yields null.
        LoginFlowComponentFragment componentFragment = currentLoginComponentProvider.findCurrentLoginFlowComponentFragment();
        String chosenDomain = null;
        if (componentFragment instanceof UsernameLoginFragmentImpl) {
            chosenDomain = LoginBundleWrapper.unwrapDomain(null, componentFragment);
        }
        return chosenDomain;
    }

    private boolean domainMatchesDomainInfo(String chosenDomain, DomainInfo domainInfo) {
        String normalizedChosenDomain = UrlNormalizer.normalizeUrl(chosenDomain);
        // A chosen domain that fails normalization never matches, because equals(null) is false.
        return domainInfo.getUrl().equals(normalizedChosenDomain);
    }
}
