/*
 * Dagger members injector that fills five fields of BaseLoginViews: resources, context, the
 * ViewPager, the LoginProcessViewModel and the LegacyUserProvider. injectMembers takes one value
 * from each provider and assigns it through a matching static setter, which writes the
 * package-visible field directly. Because it targets the abstract base type, the same injector
 * serves subclasses such as DomainLoginViews.
 */
package com.welsafen.mobile.login.ui.view;

import android.content.Context;
import android.content.res.Resources;

import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.common.model.LegacyUserProvider;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

@dagger.internal.DaggerGenerated
public final class BaseLoginViewsMembersInjector implements dagger.MembersInjector<BaseLoginViews> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<ViewPager> viewPagerProvider;

  private final javax.inject.Provider<LoginProcessViewModel> loginProcessViewModelProvider;

  private final javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public BaseLoginViewsMembersInjector(javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ViewPager> viewPagerProvider,
      javax.inject.Provider<LoginProcessViewModel> loginProcessViewModelProvider,
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider) {
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.viewPagerProvider = viewPagerProvider;
    this.loginProcessViewModelProvider = loginProcessViewModelProvider;
    this.userInfoFactoryProvider = userInfoFactoryProvider;
  }

  public static dagger.MembersInjector<BaseLoginViews> create(
      javax.inject.Provider<Resources> resourcesProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ViewPager> viewPagerProvider,
      javax.inject.Provider<LoginProcessViewModel> loginProcessViewModelProvider,
      javax.inject.Provider<LegacyUserProvider> userInfoFactoryProvider) {
    return new BaseLoginViewsMembersInjector(resourcesProvider, contextProvider, viewPagerProvider, loginProcessViewModelProvider, userInfoFactoryProvider);
  }

  @Override
  public void injectMembers(BaseLoginViews instance) {
    // Must run before BaseLoginViews.init, because init already reads loginProcessViewModel in
    // didSetup, and in DomainLoginViews it also reads resources in setupView.
    injectResources(instance, resourcesProvider.get());
    injectContext(instance, contextProvider.get());
    injectViewPager(instance, viewPagerProvider.get());
    injectLoginProcessViewModel(instance, loginProcessViewModelProvider.get());
    injectUserInfoFactory(instance, userInfoFactoryProvider.get());
  }

  public static void injectResources(BaseLoginViews instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectContext(BaseLoginViews instance, Context context) {
    instance.context = context;
  }

  public static void injectViewPager(BaseLoginViews instance, ViewPager viewPager) {
    instance.viewPager = viewPager;
  }

  public static void injectLoginProcessViewModel(BaseLoginViews instance,
      LoginProcessViewModel loginProcessViewModel) {
    instance.loginProcessViewModel = loginProcessViewModel;
  }

  public static void injectUserInfoFactory(BaseLoginViews instance,
      LegacyUserProvider userInfoFactory) {
    instance.userInfoFactory = userInfoFactory;
  }
}
