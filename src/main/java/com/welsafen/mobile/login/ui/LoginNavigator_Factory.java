/*
 * Builds a LoginNavigator for Dagger using field injection. get() calls the no-argument
 * constructor, then sets each of the nine fields through LoginNavigator_MembersInjector's static
 * setters, calling each Provider's get() at that moment. The factory holds only providers, so
 * every get() returns a separate navigator. Whether the injected objects are shared or new depends
 * on how each provider is bound.
 */
package com.welsafen.mobile.login.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import login.errors.LoginErrorHandlers;
import app.tokens.SessionTokenProvider;
import app.terms.model.UserPrefsFacade;

@DaggerGenerated
public final class LoginNavigator_Factory implements Factory<LoginNavigator> {
    /**
     * Fields are declared in a different order from the constructor parameters. Only the names tie
     * each parameter to its field, so a reorder must keep the names matched.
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
     * Parameter order here must match create() and LoginNavigator_MembersInjector, since callers
     * pass the nine providers by position.
     */
    public LoginNavigator_Factory(Provider<UserPrefsFacade> userInfoProvider, Provider<DeepLinkResolver> deeplinkProvider, Provider<SessionTokenProvider> accessTokenProvider, Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<OAuthResultParser> ssoResultParserProvider, Provider<LoginErrorHandlers> loginErrorHandlerProvider, Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider, Provider<SsoRedirectStore> ssoRedirectHelperProvider) {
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
     * The static entry point only wraps the constructor, and each call gives a new factory.
     */
    public static LoginNavigator_Factory create(Provider<UserPrefsFacade> userInfoProvider, Provider<DeepLinkResolver> deeplinkProvider, Provider<SessionTokenProvider> accessTokenProvider, Provider<Activity> activityProvider, Provider<FragmentManager> fragmentManagerProvider, Provider<OAuthResultParser> ssoResultParserProvider, Provider<LoginErrorHandlers> loginErrorHandlerProvider, Provider<UniversalPreviewIntentParser> universalPreviewIntentParserProvider, Provider<SsoRedirectStore> ssoRedirectHelperProvider) {
        return new LoginNavigator_Factory(userInfoProvider, deeplinkProvider, accessTokenProvider, activityProvider, fragmentManagerProvider, ssoResultParserProvider, loginErrorHandlerProvider, universalPreviewIntentParserProvider, ssoRedirectHelperProvider);
    }

    /**
     * The navigator returned here has every injected field still null. Calling navigateForIntent
     * or onLogged before injection would throw a NullPointerException.
     */
    public static LoginNavigator newInstance() {
        return new LoginNavigator();
    }

    @Override
    public LoginNavigator get() {
        // Each setter only assigns one field, so the order below does not change the final object.
        // It only fixes the order in which the providers are asked for their values.
        LoginNavigator newInstance = newInstance();
        LoginNavigator_MembersInjector.injectUserInfo(newInstance, this.userInfoProvider.get());
        LoginNavigator_MembersInjector.injectDeeplinkProvider(newInstance, this.deeplinkProvider.get());
        LoginNavigator_MembersInjector.injectAccessTokenProvider(newInstance, this.accessTokenProvider.get());
        LoginNavigator_MembersInjector.injectActivity(newInstance, this.activityProvider.get());
        LoginNavigator_MembersInjector.injectFragmentManager(newInstance, this.fragmentManagerProvider.get());
        LoginNavigator_MembersInjector.injectSsoResultParser(newInstance, this.ssoResultParserProvider.get());
        LoginNavigator_MembersInjector.injectLoginErrorHandler(newInstance, this.loginErrorHandlerProvider.get());
        LoginNavigator_MembersInjector.injectUniversalPreviewIntentParser(newInstance, this.universalPreviewIntentParserProvider.get());
        LoginNavigator_MembersInjector.injectSsoRedirectHelper(newInstance, this.ssoRedirectHelperProvider.get());
        return newInstance;
    }
}
