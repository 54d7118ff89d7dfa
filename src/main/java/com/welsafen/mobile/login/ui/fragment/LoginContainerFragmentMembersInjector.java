/*
 * Fills four package-visible fields of a LoginContainerFragment: the login flow delegate (typed
 * LoginView), a LoginResultHandler, an OAuthResultParser and an EventBus. The constructor or
 * create captures the providers, and nothing is resolved until injectMembers. That method asks
 * each provider once, in field order, and writes each value straight into the fragment through the
 * matching static setter. A caller or test can use the setters to assign a single dependency on
 * its own.
 */
package com.welsafen.mobile.login.ui.fragment;

import com.welsafen.mobile.login.ui.LoginResultHandler;
import com.welsafen.mobile.login.ui.LoginView;
import com.welsafen.mobile.login.ui.OAuthResultParser;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

@dagger.internal.DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginContainerFragmentMembersInjector implements MembersInjector<LoginContainerFragment> {
  // Supplies the fragment's loginFlowDelegate field, although the provided type is LoginView.
  private final javax.inject.Provider<LoginView> loginFlowDelegateProvider;

  private final javax.inject.Provider<LoginResultHandler> ssoResultHandlerProvider;

  private final javax.inject.Provider<OAuthResultParser> ssoResultParserProvider;

  private final javax.inject.Provider<EventBus> eventBusProvider;

  public LoginContainerFragmentMembersInjector(javax.inject.Provider<LoginView> loginFlowDelegateProvider,
      javax.inject.Provider<LoginResultHandler> ssoResultHandlerProvider,
      javax.inject.Provider<OAuthResultParser> ssoResultParserProvider, javax.inject.Provider<EventBus> eventBusProvider) {
    this.loginFlowDelegateProvider = loginFlowDelegateProvider;
    this.ssoResultHandlerProvider = ssoResultHandlerProvider;
    this.ssoResultParserProvider = ssoResultParserProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LoginContainerFragment> create(
      javax.inject.Provider<LoginView> loginFlowDelegateProvider,
      javax.inject.Provider<LoginResultHandler> ssoResultHandlerProvider,
      javax.inject.Provider<OAuthResultParser> ssoResultParserProvider, javax.inject.Provider<EventBus> eventBusProvider) {
    return new LoginContainerFragmentMembersInjector(loginFlowDelegateProvider, ssoResultHandlerProvider, ssoResultParserProvider, eventBusProvider );
  }

  @Override
  public void injectMembers(LoginContainerFragment instance) {
    // Each get call happens here in sequence, so if a provider throws, the fields before it are
    // already set and the later ones are not.
    injectLoginFlowDelegate(instance, loginFlowDelegateProvider.get());
    injectSsoResultHandler(instance, ssoResultHandlerProvider.get());
    injectSsoResultParser(instance, ssoResultParserProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectLoginFlowDelegate(LoginContainerFragment instance,
      final LoginView loginFlowDelegate) {
    instance.loginFlowDelegate = loginFlowDelegate;
  }

  public static void injectSsoResultHandler(LoginContainerFragment instance,
      final LoginResultHandler ssoResultHandler) {
    instance.ssoResultHandler = ssoResultHandler;
  }

  public static void injectSsoResultParser(LoginContainerFragment instance,
      final OAuthResultParser ssoResultParser) {
    instance.ssoResultParser = ssoResultParser;
  }

  // Only stores the bus reference; this does not register the fragment with the bus.
  public static void injectEventBus(LoginContainerFragment instance, final EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
