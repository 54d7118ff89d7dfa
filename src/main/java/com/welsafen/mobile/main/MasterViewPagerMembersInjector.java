/*
 * Fills five fields of a MasterViewPager from providers: the navigation router, main thread
 * handler, deeplink resolver, deeplink controller and delegate. injectMembers asks each provider
 * once per call, in a fixed order. It assigns each value through the static inject methods, which
 * write the fields directly. Those fields must therefore be reachable from this package. The
 * static methods can also be called alone to set one field.
 */
package com.welsafen.mobile.main;

import com.welsafen.mobile.login.ui.DeepLinkResolver;
import com.welsafen.mobile.login.ui.DeeplinkController;
import com.welsafen.mobile.notifications.routing.NotificationNavRouter;
import com.welsafen.mobile.utils.MainThreadHandler;

import dagger.MembersInjector;
import javax.inject.Provider;

@dagger.internal.DaggerGenerated
public final class MasterViewPagerMembersInjector implements MembersInjector<MasterViewPager> {
  /**
   * Providers are stored, not resolved, so values are fetched only when injectMembers runs.
   */
  private final Provider<NotificationNavRouter> navigationCommandsHandlerProvider;

  private final Provider<MainThreadHandler> mainThreadHandlerProvider;

  private final Provider<DeepLinkResolver> deeplinkProvider;

  private final Provider<DeeplinkController> deeplinkControllerProvider;

  private final Provider<MasterViewPagerDelegate> masterViewPagerDelegateProvider;

  public MasterViewPagerMembersInjector(
      Provider<NotificationNavRouter> navigationCommandsHandlerProvider,
      Provider<MainThreadHandler> mainThreadHandlerProvider,
      Provider<DeepLinkResolver> deeplinkProvider,
      Provider<DeeplinkController> deeplinkControllerProvider,
      Provider<MasterViewPagerDelegate> masterViewPagerDelegateProvider) {
    this.navigationCommandsHandlerProvider = navigationCommandsHandlerProvider;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.deeplinkProvider = deeplinkProvider;
    this.deeplinkControllerProvider = deeplinkControllerProvider;
    this.masterViewPagerDelegateProvider = masterViewPagerDelegateProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<MasterViewPager> create(
      Provider<NotificationNavRouter> navigationCommandsHandlerProvider,
      Provider<MainThreadHandler> mainThreadHandlerProvider,
      Provider<DeepLinkResolver> deeplinkProvider,
      Provider<DeeplinkController> deeplinkControllerProvider,
      Provider<MasterViewPagerDelegate> masterViewPagerDelegateProvider) {
    return new MasterViewPagerMembersInjector(navigationCommandsHandlerProvider, mainThreadHandlerProvider, deeplinkProvider, deeplinkControllerProvider, masterViewPagerDelegateProvider);
  }

  @Override
  public void injectMembers(MasterViewPager instance) {
    // The fields are assigned one by one, so a provider that throws leaves earlier fields set and
    // later ones untouched.
    injectNavigationCommandsHandler(instance, navigationCommandsHandlerProvider.get());
    injectMainThreadHandler(instance, mainThreadHandlerProvider.get());
    injectDeeplinkProvider(instance, deeplinkProvider.get());
    injectDeeplinkController(instance, deeplinkControllerProvider.get());
    injectMasterViewPagerDelegate(instance, masterViewPagerDelegateProvider.get());
  }

  /**
   * Writes the field with no null check, so passing null sets it to null.
   */
  public static void injectNavigationCommandsHandler(MasterViewPager instance,
      NotificationNavRouter navigationCommandsHandler) {
    instance.navigationCommandsHandler = navigationCommandsHandler;
  }

  public static void injectMainThreadHandler(MasterViewPager instance,
      MainThreadHandler mainThreadHandler) {
    instance.mainThreadHandler = mainThreadHandler;
  }

  /**
   * The pager field is named deeplinkProvider but receives a DeepLinkResolver value, not a
   * Provider.
   */
  public static void injectDeeplinkProvider(MasterViewPager instance, DeepLinkResolver deeplinkProvider) {
    instance.deeplinkProvider = deeplinkProvider;
  }

  public static void injectDeeplinkController(MasterViewPager instance,
      DeeplinkController deeplinkController) {
    instance.deeplinkController = deeplinkController;
  }

  /**
   * Sets the delegate; injectMembers runs this last, after the deeplink controller.
   */
  public static void injectMasterViewPagerDelegate(MasterViewPager instance,
      MasterViewPagerDelegate masterViewPagerDelegate) {
    instance.masterViewPagerDelegate = masterViewPagerDelegate;
  }
}
