package com.welsafen.mobile.login.ui;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.helpers.EntitlementRestrictions;

import dagger.internal.Factory;

/**
 * Builds a LoginPresetResolver and sets its three fields in this order: restrictions, user info,
 * linked domain. Every get() returns a new instance and reads each provider again.
 */
@dagger.internal.b_2
public final class LoginViewModelFactory implements Factory<LoginPresetResolver> {
  private final rq.a_2<EntitlementRestrictions> restrictionsProvider;

  private final rq.a_2<LegacyUserProvider> userInfoFactoryProvider;

  private final rq.a_2<DomainResolver> linkedDomainProvider;

  public LoginViewModelFactory(rq.a_2<EntitlementRestrictions> restrictionsProvider,
      rq.a_2<LegacyUserProvider> userInfoFactoryProvider,
      rq.a_2<DomainResolver> linkedDomainProvider) {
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
      rq.a_2<EntitlementRestrictions> restrictionsProvider,
      rq.a_2<LegacyUserProvider> userInfoFactoryProvider,
      rq.a_2<DomainResolver> linkedDomainProvider) {
    return new LoginViewModelFactory(restrictionsProvider, userInfoFactoryProvider, linkedDomainProvider);
  }

  /**
   * The returned instance has none of its fields set yet.
   */
  public static LoginPresetResolver newInstance() {
    return new LoginPresetResolver();
  }
}
