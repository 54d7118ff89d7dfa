/*
 * Dagger members injector for LoginListDialog with a single dependency: injectMembers takes a
 * LoginView from its provider, and the static setter stores it in the dialog's loginFlowDelegate
 * field.
 */
package com.welsafen.mobile.login.ui.fragment;

import com.welsafen.mobile.login.ui.LoginView;

@dagger.internal.DaggerGenerated
public final class LoginListDialog_MembersInjector implements dagger.MembersInjector<LoginListDialog> {
  private final javax.inject.Provider<LoginView> loginFlowDelegateProvider;

  public LoginListDialog_MembersInjector(javax.inject.Provider<LoginView> loginFlowDelegateProvider) {
    this.loginFlowDelegateProvider = loginFlowDelegateProvider;
  }

  public static dagger.MembersInjector<LoginListDialog> create(
      javax.inject.Provider<LoginView> loginFlowDelegateProvider) {
    return new LoginListDialog_MembersInjector(loginFlowDelegateProvider);
  }

  @Override
  public void injectMembers(LoginListDialog instance) {
    injectLoginFlowDelegate(instance, loginFlowDelegateProvider.get());
  }

  public static void injectLoginFlowDelegate(LoginListDialog instance, LoginView loginFlowDelegate) {
    // Assigns the field directly, so the field must be visible to this package, and any earlier
    // value is replaced.
    instance.loginFlowDelegate = loginFlowDelegate;
  }
}
