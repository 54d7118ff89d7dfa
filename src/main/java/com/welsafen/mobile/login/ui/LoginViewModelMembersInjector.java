/*
 * Dagger members injector for LoginPresetResolver that assigns its three package-private fields
 * from providers; injectMembers calls each provider once and writes restrictions, user provider
 * and domain resolver in that order. The static inject methods are also called by
 * LoginViewModelFactory, so both paths fill the fields the same way.
 */
package com.welsafen.mobile.login.ui;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.helpers.EntitlementRestrictions;

@dagger.internal.DaggerGenerated
public final class LoginViewModelMembersInjector implements dagger.MembersInjector<LoginPresetResolver> {
  private final javax.inject.Provider<EntitlementRestrictions> restrictionsProvider;

  private final javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider;

  private final javax.inject.Provider<DomainResolver> linkedDomainProvider;

  public LoginViewModelMembersInjector(javax.inject.Provider<EntitlementRestrictions> restrictionsProvider,
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider,
      javax.inject.Provider<DomainResolver> linkedDomainProvider) {
    this.restrictionsProvider = restrictionsProvider;
    this.userInfoFactoryProvider = userInfoFactoryProvider;
    this.linkedDomainProvider = linkedDomainProvider;
  }

  public static dagger.MembersInjector<LoginPresetResolver> create(
      javax.inject.Provider<EntitlementRestrictions> restrictionsProvider,
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider,
      javax.inject.Provider<DomainResolver> linkedDomainProvider) {
    return new LoginViewModelMembersInjector(restrictionsProvider, userInfoFactoryProvider, linkedDomainProvider);
  }

  /**
   * Repeated calls draw new values from each provider and overwrite what was set before.
   */
  @Override
  public void injectMembers(LoginPresetResolver instance) {
    injectRestrictionsProvider(instance, restrictionsProvider.get());
    injectUserInfoFactory(instance, userInfoFactoryProvider.get());
    injectLinkedDomainProvider(instance, linkedDomainProvider.get());
  }

  public static void injectRestrictionsProvider(LoginPresetResolver instance,
      EntitlementRestrictions restrictionsProvider) {
    // The field receives the EntitlementRestrictions object itself, not its provider.
    instance.restrictionsProvider = restrictionsProvider;
  }

  public static void injectUserInfoFactory(LoginPresetResolver instance,
      LegacyUserProvider userInfoFactory) {
    instance.userInfoFactory = userInfoFactory;
  }

  public static void injectLinkedDomainProvider(LoginPresetResolver instance,
      DomainResolver linkedDomainProvider) {
    // Direct field writes need this class in the same package as LoginPresetResolver.
    instance.linkedDomainProvider = linkedDomainProvider;
  }
}
