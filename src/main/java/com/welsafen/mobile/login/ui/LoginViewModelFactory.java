/*
 * Dagger factory for LoginPresetResolver: get() builds one with its no-argument constructor and
 * then sets three package-private fields through the static methods of
 * LoginViewModelMembersInjector, calling each provider once per instance. The fields receive the
 * resolved objects rather than providers: restrictionsProvider holds an EntitlementRestrictions,
 * userInfoFactory a LegacyUserProvider and linkedDomainProvider a DomainResolver.
 */
package com.welsafen.mobile.login.ui;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.helpers.EntitlementRestrictions;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class LoginViewModelFactory implements Factory<LoginPresetResolver> {
  private final javax.inject.Provider<EntitlementRestrictions> restrictionsProvider;

  private final javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider;

  private final javax.inject.Provider<DomainResolver> linkedDomainProvider;

  public LoginViewModelFactory(javax.inject.Provider<EntitlementRestrictions> restrictionsProvider,
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider,
      javax.inject.Provider<DomainResolver> linkedDomainProvider) {
    this.restrictionsProvider = restrictionsProvider;
    this.userInfoFactoryProvider = userInfoFactoryProvider;
    this.linkedDomainProvider = linkedDomainProvider;
  }

  @Override
  public LoginPresetResolver get() {
    LoginPresetResolver instance = newInstance();
    LoginViewModelMembersInjector.injectRestrictionsProvider(instance, restrictionsProvider.get());
    LoginViewModelMembersInjector.injectUserInfoFactory(instance, userInfoFactoryProvider.get());
    LoginViewModelMembersInjector.injectLinkedDomainProvider(instance, linkedDomainProvider.get());
    return instance;
  }

  public static LoginViewModelFactory create(
      javax.inject.Provider<EntitlementRestrictions> restrictionsProvider,
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider,
      javax.inject.Provider<DomainResolver> linkedDomainProvider) {
    return new LoginViewModelFactory(restrictionsProvider, userInfoFactoryProvider, linkedDomainProvider);
  }

  /**
   * Returns a resolver with all three fields null until injection.
   */
  public static LoginPresetResolver newInstance() {
    return new LoginPresetResolver();
  }
}
