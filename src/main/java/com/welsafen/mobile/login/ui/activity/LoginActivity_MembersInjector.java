/*
 * Dagger members injector for LoginActivity. It keeps one Provider per injected field, and
 * injectMembers takes one value from each provider and writes it straight into the activity's
 * non-private fields in a fixed order. The static inject methods each set a single field and can
 * also be called on their own. Because values are pulled at injection time, the providers' own
 * scoping decides whether instances are shared.
 */
package com.welsafen.mobile.login.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.welsafen.mobile.login.ui.DeeplinkController;
import com.welsafen.mobile.login.ui.LoginFlowFinder;
import com.welsafen.mobile.login.ui.LoginNavigator;
import com.welsafen.mobile.login.viewmodel.LoginProcessViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ViewPager> mainPagerProvider;

  private final Provider<LoginNavigator> loginNavigatorProvider;

  private final Provider<LoginProcessViewModel> loginProcessViewModelProvider;

  /**
   * Despite its name this provider yields a LoginFlowFinder, and the activity field of the same
   * name receives the finder itself rather than a Provider.
   */
  private final Provider<LoginFlowFinder> currentLoginComponentProvider;

  private final Provider<DeeplinkController> deeplinkControllerProvider;

  public LoginActivity_MembersInjector(Provider<ViewPager> mainPagerProvider,
      Provider<LoginNavigator> loginNavigatorProvider,
      Provider<LoginProcessViewModel> loginProcessViewModelProvider,
      Provider<LoginFlowFinder> currentLoginComponentProvider,
      Provider<DeeplinkController> deeplinkControllerProvider) {
    this.mainPagerProvider = mainPagerProvider;
    this.loginNavigatorProvider = loginNavigatorProvider;
    this.loginProcessViewModelProvider = loginProcessViewModelProvider;
    this.currentLoginComponentProvider = currentLoginComponentProvider;
    this.deeplinkControllerProvider = deeplinkControllerProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same five providers.
   */
  public static MembersInjector<LoginActivity> create(Provider<ViewPager> mainPagerProvider,
      Provider<LoginNavigator> loginNavigatorProvider,
      Provider<LoginProcessViewModel> loginProcessViewModelProvider,
      Provider<LoginFlowFinder> currentLoginComponentProvider,
      Provider<DeeplinkController> deeplinkControllerProvider) {
    return new LoginActivity_MembersInjector(mainPagerProvider, loginNavigatorProvider, loginProcessViewModelProvider, currentLoginComponentProvider, deeplinkControllerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each provider's get() is called exactly once per injection; fields are assigned directly, so
    // LoginActivity must keep them non-private.
    injectMainPager(instance, mainPagerProvider.get());
    injectLoginNavigator(instance, loginNavigatorProvider.get());
    injectLoginProcessViewModel(instance, loginProcessViewModelProvider.get());
    injectCurrentLoginComponentProvider(instance, currentLoginComponentProvider.get());
    injectDeeplinkController(instance, deeplinkControllerProvider.get());
  }

  public static void injectMainPager(LoginActivity instance, ViewPager mainPager) {
    instance.mainPager = mainPager;
  }

  public static void injectLoginNavigator(LoginActivity instance, LoginNavigator loginNavigator) {
    instance.loginNavigator = loginNavigator;
  }

  public static void injectLoginProcessViewModel(LoginActivity instance,
      LoginProcessViewModel loginProcessViewModel) {
    instance.loginProcessViewModel = loginProcessViewModel;
  }

  public static void injectCurrentLoginComponentProvider(LoginActivity instance,
      LoginFlowFinder currentLoginComponentProvider) {
    instance.currentLoginComponentProvider = currentLoginComponentProvider;
  }

  public static void injectDeeplinkController(LoginActivity instance,
      DeeplinkController deeplinkController) {
    instance.deeplinkController = deeplinkController;
  }
}
