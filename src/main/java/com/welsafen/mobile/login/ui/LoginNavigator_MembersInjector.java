/*
 * Fills the nine injectable fields of an existing LoginNavigator. Each static setter assigns one
 * field directly, which works because those fields are package-private and this class is in the
 * same package. The factory uses the static setters on an instance it has just built, and
 * injectMembers does the same for an instance supplied from outside. domainSwitchingDialogHelper
 * is private and has no setter, so injection never touches it.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import dagger.MembersInjector;
import login.errors.LoginErrorHandlers;
import app.tokens.SessionTokenProvider;
import app.terms.model.UserPrefsFacade;

@DaggerGenerated
public final class LoginNavigator_MembersInjector implements MembersInjector<LoginNavigator> {
    /**
     * One provider per injectable field. Values are fetched only when injectMembers runs, not when
     * this injector is built.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<SessionTokenProvider> accessTokenProvider;
    private final Provider<DeepLinkResolver> deeplinkProvider;
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<LoginErrorHandlers> loginErrorHandlerProvider;
    private final Provider<OAuthResultParser> ssoResultParserProvider;
    private final Provider<SsoRedirectStore> ssoRedirectHelperProvider;
    private final Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider;
    private final Provider<UserPrefsFacade> userInfoProvider;

    /**
     * Parameter order matches LoginNavigator_Factory, so both classes can be created from the same
     * positional provider list.
     */
    public LoginNavigator_MembersInjector(Provider<UserPrefsFacade> userInfoProvider, Provider<DeepLinkResolver> deeplinkProvider, Provider<SessionTokenProvider> accessTokenProvider, Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<OAuthResultParser> ssoResultParserProvider, Provider<LoginErrorHandlers> loginErrorHandlerProvider, Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider, Provider<SsoRedirectStore> ssoRedirectHelperProvider) {
        this.userInfoProvider = userInfoProvider;
        this.deeplinkProvider = deeplinkProvider;
        this.accessTokenProvider = accessTokenProvider;
        this.activityProvider = activityProvider;
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.ssoResultParserProvider = ssoResultParserProvider;
        this.loginErrorHandlerProvider = loginErrorHandlerProvider;
        this.universalPreviewIntentParserProvider = universalPreviewIntentParserProvider;
        this.ssoRedirectHelperProvider = ssoRedirectHelperProvider;
    }

    /**
     * The return type is the MembersInjector interface, so callers depend only on injectMembers
     * and not on this concrete class.
     */
    public static MembersInjector<LoginNavigator> create(Provider<UserPrefsFacade> userInfoProvider, Provider<DeepLinkResolver> deeplinkProvider, Provider<SessionTokenProvider> accessTokenProvider, Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<OAuthResultParser> ssoResultParserProvider, Provider<LoginErrorHandlers> loginErrorHandlerProvider, Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider, Provider<SsoRedirectStore> ssoRedirectHelperProvider) {
        return new LoginNavigator_MembersInjector(userInfoProvider, deeplinkProvider, accessTokenProvider, activityProvider, fragmentManagerProvider, ssoResultParserProvider, loginErrorHandlerProvider, universalPreviewIntentParserProvider, ssoRedirectHelperProvider);
    }

    /**
     * Plain assignment with no null check. A null here later makes isUserLoggedIn in
     * navigateForIntent throw a NullPointerException.
     */
    public static void injectAccessTokenProvider(LoginNavigator loginNavigator, SessionTokenProvider sessionTokenProvider) {
        loginNavigator.accessTokenProvider = sessionTokenProvider;
    }

    /**
     * The activity is the field the navigator reads most: getAction, startMasterActivity and
     * onLogged all dereference it, so a null activity fails on the first navigation call.
     */
    public static void injectActivity(LoginNavigator loginNavigator, Activity activity) {
        loginNavigator.activity = activity;
    }

    /**
     * navigateForIntent and startMasterActivity both call getDeeplink on this object, and each
     * call asks the resolver again.
     */
    public static void injectDeeplinkProvider(LoginNavigator loginNavigator, DeepLinkResolver deepLinkResolver) {
        loginNavigator.deeplinkProvider = deepLinkResolver;
    }

    public static void injectFragmentManager(LoginNavigator loginNavigator, FragmentManager fragmentManager) {
        loginNavigator.fragmentManager = fragmentManager;
    }

    public static void injectLoginErrorHandler(LoginNavigator loginNavigator, LoginErrorHandlers loginErrorHandler) {
        loginNavigator.loginErrorHandler = loginErrorHandler;
    }

    /**
     * onLogged reads the starter action and starter deep link from this store.
     */
    public static void injectSsoRedirectHelper(LoginNavigator loginNavigator, SsoRedirectStore ssoRedirectStore) {
        loginNavigator.ssoRedirectHelper = ssoRedirectStore;
    }

    /**
     * navigateForIntent calls parseResult on this parser every time it runs.
     */
    public static void injectSsoResultParser(LoginNavigator loginNavigator, OAuthResultParser oAuthResultParser) {
        loginNavigator.ssoResultParser = oAuthResultParser;
    }

    /**
     * The navigator asks this parser about universal preview in both navigateForIntent and
     * onLogged.
     */
    public static void injectUniversalPreviewIntentParser(LoginNavigator loginNavigator, UniversalPreviewIntentParser universalPreviewIntentParser) {
        loginNavigator.universalPreviewIntentParser = universalPreviewIntentParser;
    }

    public static void injectUserInfo(LoginNavigator loginNavigator, UserPrefsFacade userPrefsFacade) {
        loginNavigator.userInfo = userPrefsFacade;
    }

    /**
     * Every call overwrites all nine fields with fresh provider values, so injecting twice
     * replaces the earlier collaborators and does not merge them.
     */
    @Override
    public void injectMembers(LoginNavigator loginNavigator) {
        injectUserInfo(loginNavigator, this.userInfoProvider.get());
        injectDeeplinkProvider(loginNavigator, this.deeplinkProvider.get());
        injectAccessTokenProvider(loginNavigator, this.accessTokenProvider.get());
        injectActivity(loginNavigator, this.activityProvider.get());
        injectFragmentManager(loginNavigator, this.fragmentManagerProvider.get());
        injectSsoResultParser(loginNavigator, this.ssoResultParserProvider.get());
        injectLoginErrorHandler(loginNavigator, this.loginErrorHandlerProvider.get());
        injectUniversalPreviewIntentParser(loginNavigator, this.universalPreviewIntentParserProvider.get());
        injectSsoRedirectHelper(loginNavigator, this.ssoRedirectHelperProvider.get());
    }
}
