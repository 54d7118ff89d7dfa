/*
 * Dagger factory: get() builds a LoginFlowFinder with its no-argument constructor and then sets
 * its FragmentManager through LoginFlowFinderMembersInjector.injectFragmentManager, with one
 * provider call per instance.
 */
package com.welsafen.mobile.login.ui;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;

@dagger.internal.DaggerGenerated
public final class LoginFlowFinderFactory implements Factory<LoginFlowFinder> {
  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  public LoginFlowFinderFactory(javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  @Override
  public LoginFlowFinder get() {
    LoginFlowFinder instance = newInstance();
    LoginFlowFinderMembersInjector.injectFragmentManager(instance, fragmentManagerProvider.get());
    return instance;
  }

  public static LoginFlowFinderFactory create(javax.inject.Provider<FragmentManager> fragmentManagerProvider) {
    return new LoginFlowFinderFactory(fragmentManagerProvider);
  }

  /**
   * Returns an instance with no FragmentManager, so both finder methods throw until it is
   * injected.
   */
  public static LoginFlowFinder newInstance() {
    return new LoginFlowFinder();
  }
}
