/*
 * Dagger members injector that fills the two injectable fields of LoginFlowComponentFragment: the
 * LoginView delegate and the LoginViewFactory. injectMembers pulls one instance from each
 * provider, delegate first, and hands it to a static setter that writes the fragment field
 * directly. Each static setter can also be called on its own to set a single field.
 */
package com.welsafen.mobile.login.ui.fragment;

import com.welsafen.mobile.login.ui.LoginViewFactory;
import com.welsafen.mobile.login.ui.LoginView;

@dagger.internal.DaggerGenerated
public final class LoginFlowComponentFragment_MembersInjector implements dagger.MembersInjector<LoginFlowComponentFragment> {
  private final javax.inject.Provider<LoginView> loginFlowDelegateProvider;

  private final javax.inject.Provider<LoginViewFactory> loginViewsFactoryProvider;

  public LoginFlowComponentFragment_MembersInjector(
      javax.inject.Provider<LoginView> loginFlowDelegateProvider,
      javax.inject.Provider<LoginViewFactory> loginViewsFactoryProvider) {
    this.loginFlowDelegateProvider = loginFlowDelegateProvider;
    this.loginViewsFactoryProvider = loginViewsFactoryProvider;
  }

  public static dagger.MembersInjector<LoginFlowComponentFragment> create(
      javax.inject.Provider<LoginView> loginFlowDelegateProvider,
      javax.inject.Provider<LoginViewFactory> loginViewsFactoryProvider) {
    return new LoginFlowComponentFragment_MembersInjector(loginFlowDelegateProvider, loginViewsFactoryProvider);
  }

  @Override
  public void injectMembers(LoginFlowComponentFragment instance) {
    // Each call asks the provider anew, so whether the fragment shares an instance with other
    // objects depends on how the provider is scoped.
    injectLoginFlowDelegate(instance, loginFlowDelegateProvider.get());
    injectLoginViewsFactory(instance, loginViewsFactoryProvider.get());
  }

  public static void injectLoginFlowDelegate(LoginFlowComponentFragment instance,
      LoginView loginFlowDelegate) {
    instance.loginFlowDelegate = loginFlowDelegate;
  }

  public static void injectLoginViewsFactory(LoginFlowComponentFragment instance,
      LoginViewFactory loginViewsFactory) {
    instance.loginViewsFactory = loginViewsFactory;
  }
}
