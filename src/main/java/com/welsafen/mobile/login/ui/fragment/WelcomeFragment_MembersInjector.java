/*
 * Dagger members injector for WelcomeFragment that sets two fields, the master ViewPager and the
 * LoginView delegate. injectMembers draws one value from each provider in that order and passes it
 * to a static setter, which assigns the fragment field directly. The setters are public, so each
 * field can also be injected on its own.
 */
package com.welsafen.mobile.login.ui.fragment;

import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.login.ui.LoginView;

@dagger.internal.DaggerGenerated
public final class WelcomeFragment_MembersInjector implements dagger.MembersInjector<WelcomeFragment> {
  private final javax.inject.Provider<ViewPager> masterPagerProvider;

  private final javax.inject.Provider<LoginView> loginFlowDelegateProvider;

  public WelcomeFragment_MembersInjector(javax.inject.Provider<ViewPager> masterPagerProvider,
      javax.inject.Provider<LoginView> loginFlowDelegateProvider) {
    this.masterPagerProvider = masterPagerProvider;
    this.loginFlowDelegateProvider = loginFlowDelegateProvider;
  }

  public static dagger.MembersInjector<WelcomeFragment> create(
      javax.inject.Provider<ViewPager> masterPagerProvider, javax.inject.Provider<LoginView> loginFlowDelegateProvider) {
    return new WelcomeFragment_MembersInjector(masterPagerProvider, loginFlowDelegateProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    // Both providers are queried on every injectMembers call, so calling it twice replaces both
    // fields.
    injectMasterPager(instance, masterPagerProvider.get());
    injectLoginFlowDelegate(instance, loginFlowDelegateProvider.get());
  }

  public static void injectMasterPager(WelcomeFragment instance, ViewPager masterPager) {
    instance.masterPager = masterPager;
  }

  public static void injectLoginFlowDelegate(WelcomeFragment instance, LoginView loginFlowDelegate) {
    instance.loginFlowDelegate = loginFlowDelegate;
  }
}
