package com.welsafen.mobile.login.ui;

import androidx.fragment.app.FragmentManager;

/**
 * Sets the fragment manager on an existing finder, reading the provider again on each
 * injectMembers call.
 */
@dagger.internal.b_2
public final class LoginFlowFinderMembersInjector implements po.b_2<LoginFlowFinder> {
  private final rq.a_2<FragmentManager> fragmentManagerProvider;

  public LoginFlowFinderMembersInjector(rq.a_2<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static po.b_2<LoginFlowFinder> create(
      rq.a_2<FragmentManager> fragmentManagerProvider) {
    return new LoginFlowFinderMembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(LoginFlowFinder instance) {
    injectFragmentManager(instance, fragmentManagerProvider.get());
  }

  /**
   * Writes the field directly, so LoginFlowFinder.fragmentManager must stay non-private.
   */
  public static void injectFragmentManager(LoginFlowFinder instance, FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
