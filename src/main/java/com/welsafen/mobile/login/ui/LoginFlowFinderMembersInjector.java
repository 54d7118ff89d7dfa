/*
 * Dagger members injector that assigns the package-private fragmentManager field of
 * LoginFlowFinder, taking a fresh value from the provider each time injectMembers runs.
 */
package com.welsafen.mobile.login.ui;

import androidx.fragment.app.FragmentManager;

@dagger.internal.DaggerGenerated
public final class LoginFlowFinderMembersInjector implements dagger.MembersInjector<LoginFlowFinder> {
  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  public LoginFlowFinderMembersInjector(javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static dagger.MembersInjector<LoginFlowFinder> create(
      javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    return new LoginFlowFinderMembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(LoginFlowFinder instance) {
    injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  /**
   * Static so LoginFlowFinderFactory can call it without an injector instance; it overwrites any
   * FragmentManager already set.
   */
  public static void injectFragmentManager(LoginFlowFinder instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
