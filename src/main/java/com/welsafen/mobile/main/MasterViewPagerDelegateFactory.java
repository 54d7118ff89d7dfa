/*
 * Builds MasterViewPagerDelegate instances for dependency injection, pulling the view from its
 * provider on every get. Each call therefore yields a new delegate. The static create and
 * newInstance methods build the factory, or a delegate straight from a view, without an instance
 * in hand.
 */
package com.welsafen.mobile.main;

import dagger.internal.Factory;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class MasterViewPagerDelegateFactory implements Factory<MasterViewPagerDelegate> {
  private final Provider<MasterViewPagerDelegate.MasterViewPagerView> viewProvider;

  public MasterViewPagerDelegateFactory(
      Provider<MasterViewPagerDelegate.MasterViewPagerView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MasterViewPagerDelegate get() {
    return newInstance(viewProvider.get());
  }

  public static MasterViewPagerDelegateFactory create(
      Provider<MasterViewPagerDelegate.MasterViewPagerView> viewProvider) {
    return new MasterViewPagerDelegateFactory(viewProvider);
  }

  public static MasterViewPagerDelegate newInstance(
      MasterViewPagerDelegate.MasterViewPagerView view) {
    return new MasterViewPagerDelegate(view);
  }
}
