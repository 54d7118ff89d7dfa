/*
 * Dagger-generated injector that fills AutouploadLoggedOutInfoScreenActivity.userInfoFactory from
 * a provider.
 */
package com.welsafen.autoupload.widget.infoScreen;

import com.welsafen.mobile.common.model.LegacyUserProvider;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class AutouploadLoggedOutInfoScreenActivityMembersInjector
    implements dagger.MembersInjector<AutouploadLoggedOutInfoScreenActivity> {
  private final javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider;

  public AutouploadLoggedOutInfoScreenActivityMembersInjector(
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider) {
    this.userInfoFactoryProvider = userInfoFactoryProvider;
  }

  public static dagger.MembersInjector<AutouploadLoggedOutInfoScreenActivity> create(
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider) {
    return new AutouploadLoggedOutInfoScreenActivityMembersInjector(userInfoFactoryProvider);
  }

  @Override
  public void injectMembers(AutouploadLoggedOutInfoScreenActivity instance) {
    // Asks the provider for a LegacyUserProvider on every injection, so whether instances are
    // shared depends on the provider's scope.
    injectUserInfoFactory(instance, userInfoFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's userInfoFactory must stay non-private for this
   * to compile.
   */
  public static void injectUserInfoFactory(
      AutouploadLoggedOutInfoScreenActivity instance, LegacyUserProvider userInfoFactory) {
    instance.userInfoFactory = userInfoFactory;
  }
}
